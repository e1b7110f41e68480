/*
 * Declares an empty public class with no fields or methods.
 */
package jp.co.lorroren.batmanai;

public class DataBindingInfo {
}
