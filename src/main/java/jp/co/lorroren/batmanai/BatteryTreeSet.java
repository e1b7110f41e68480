/*
 * Names a TreeSet of Battery used for the manager's search and selected sets.
 */
package jp.co.lorroren.batmanai;

import java.util.TreeSet;

public class BatteryTreeSet extends TreeSet<Battery> {
}
