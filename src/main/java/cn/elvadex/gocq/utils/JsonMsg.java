/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package cn.elvadex.gocq.utils;

public class JsonMsg {
}
