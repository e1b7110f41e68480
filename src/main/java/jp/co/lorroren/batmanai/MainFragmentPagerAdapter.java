/*
 * Maps pager positions to fragments. The search and selected pages sit at indices read from
 * integer resources, and each battery page sits at startBatteryPageIndex plus its place in an
 * ordered list. A map keyed by Battery supplies the fragment for that position. The host must call
 * both setters and add batteries before the pager asks for items.
 */
package jp.co.lorroren.batmanai;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.HashMap;

public class MainFragmentPagerAdapter extends FragmentStatePagerAdapter{

	public MainFragmentPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		Resources res = context.getResources();
		searchPageIndex					= res.getInteger(R.integer.page_index_search);
		selectedBatteryPageIndex		= res.getInteger(R.integer.page_index_selected_battery_fragment);
		startBatteryPageIndex	= res.getInteger(R.integer.page_index_start_battery_fragment);
	}

	/***
	 *  指定ページのFragmentを取得する．
	 *  @param position	ページのインデックス
	 *  @return	ページのfragment
	 */
	@Override
	public Fragment getItem(int position) {
		if(position == searchPageIndex){
			return searchBatteryFragment;
		}else if(position == selectedBatteryPageIndex){
			return selectedBatteryFragment;
		}else{
			// E.g. with startBatteryPageIndex 2, position 4 gives list entry 2.
			Battery battery = batterys.get(position - startBatteryPageIndex);
			return batteryFragmentMap.get(battery);
		}
	}

	@Override
	public int getCount() {
		int batterySize = batterys.size();
		// With 3 batteries and startBatteryPageIndex 2 the count is 5. With none, it is
		// selectedBatteryPageIndex, so positions from the selected page onward do not exist yet.
		return (batterySize > 0) ? batterySize + startBatteryPageIndex : selectedBatteryPageIndex;
	}

	public void setSearchBatteryFragment(SearchBatteryFragment searchBatteryFragment){
		this.searchBatteryFragment = searchBatteryFragment;
	}

	public void setSelectedBatteryFragment(SelectedBatteryFragment selectedBatteryFragment){
		this.selectedBatteryFragment = selectedBatteryFragment;
	}

	/**
	 * List and map are filled together, which keeps updateAllBatteryFragment from meeting a
	 * battery with no fragment.
	 */
	public void addBatteryFragment(Battery battery, BatteryFragment fragment){
		batterys.add(battery);
		batteryFragmentMap.put(battery, fragment);
	}

	public BatteryFragment getBatteryFragment(Battery battery){
		return batteryFragmentMap.get(battery);
	}

	/**
	 * The map keeps its entries, so getBatteryFragment can still return the fragment of a battery
	 * that has no page now.
	 */
	public void clearBatteryFragment(){
		batterys.clear();
	}

	public void updateAllBatteryFragment(){
		for(Battery battery : batterys){
			BatteryFragment fragment = batteryFragmentMap.get(battery);
			fragment.update();
		}
	}

	@Override
	public int getItemPosition(Object object) {
		// 常にページを再生成させる．
		return POSITION_NONE;
	}

	/**
	 * The list gives the battery page order; the map, which relies on Battery's equals and
	 * hashCode, holds each battery's fragment.
	 */
	private ArrayList<Battery> batterys = new ArrayList<>();
	private HashMap<Battery, BatteryFragment> batteryFragmentMap = new HashMap<>();

	private int searchPageIndex;
	private int selectedBatteryPageIndex;
	private int startBatteryPageIndex;

	private SelectedBatteryFragment selectedBatteryFragment;
	private SearchBatteryFragment searchBatteryFragment;
}
