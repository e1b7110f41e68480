/*
 * Hosts a ViewPager with a search page, a selected-battery list page and one page per selected
 * battery, all built from the preferences object passed in the argument Bundle. onCreateView
 * restores the saved page index and builds the battery pages at once only when that index is not
 * 0. Otherwise they are built when the user starts dragging away from page 0. Page moves are
 * reported to the host activity through MainFragmentListener, and the current page is written back
 * to the preferences on pause.
 */
package jp.co.lorroren.batmanai;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

public class MainFragment extends Fragment implements SelectedBatteryAdapter.OnItemClickListener{

	/**
	 * Stores the preferences as a Serializable under a string-resource key, which onCreateView
	 * reads back with the same key.
	 */
	public static MainFragment createInstance(Context context, BatManPreferences batManPreferences){
		Bundle args = new Bundle();
		args.putSerializable(context.getString(R.string.bundle_key_preferences), batManPreferences);
		MainFragment fragment = new MainFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host must be a MainActivity or this cast throws; onAttach runs before onCreateView,
		// so the listener is set before initializePage is called there.
		mainFragmentListener = (MainActivity)getActivity();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_main, container, false);
		Context context = getContext();

		// The fragment's preferences come from the arguments Bundle, so createInstance must have
		// been used to build it.
		batManPreferences = (BatManPreferences) getArguments().getSerializable(getString(R.string.bundle_key_preferences));
		BatteryManager batteryManager = batManPreferences.getBatteryManager();
		selectedBatteryTreeSet = batteryManager.getSelectedTreeSet();

		selectedBatteryFragment = SelectedBatteryFragment.createInstance(context, batManPreferences);
		searchBatteryFragment = SearchBatteryFragment.createInstance(context, batteryManager);

		viewPager = view.findViewById(R.id.main_view_pager);
		viewPager.setAdapter(null);

		fragmentPagerAdapter = new MainFragmentPagerAdapter(context, getChildFragmentManager());
		fragmentPagerAdapter.setSearchBatteryFragment(searchBatteryFragment);
		fragmentPagerAdapter.setSelectedBatteryFragment(selectedBatteryFragment);

		// With no battery pages the adapter's count stops at selectedBatteryPageIndex, so a
		// restored index past page 0 needs createPages to run before the adapter is attached and
		// setCurrentItem is called.
		int currentPageIndex = batManPreferences.getPageIndex();
		if(currentPageIndex != 0){
			createPages();
		}

		searchBatteryFragment.update();
		selectedBatteryFragment.update();

		// The adapter is attached only after the pages and child fragments are ready, so the
		// pager's first layout sees the final page count.
		viewPager.setAdapter(fragmentPagerAdapter);
		viewPager.setCurrentItem(currentPageIndex);
		viewPager.addOnPageChangeListener(createOnPageChangeListener());

		mainFragmentListener.initializePage();

		return view;
	}

	/***
	 *  onPageChangerListener の取得
	 */
	private ViewPager.OnPageChangeListener createOnPageChangeListener(){
		return new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			@Override
			public void onPageSelected(int position) {}

			@Override
			public void onPageScrollStateChanged(int state) {
				switch(state){
					case ViewPager.SCROLL_STATE_DRAGGING:{
						// Pages are rebuilt each time a drag starts on page 0, so any change made
						// to the selected set on that page shows up before the user reaches the
						// battery pages.
						if(viewPager.getCurrentItem() == 0){
							mainFragmentListener.moveSelectedPage();
							createPages();
						}
						break;
					}

					case ViewPager.SCROLL_STATE_SETTLING:{
						int currentIndex = viewPager.getCurrentItem();
						// changePage fires on every settle; moveSearchPage is called as well only
						// when the current item is the search page index.
						mainFragmentListener.changePage();
						int searchPageIndex = getResources().getInteger(R.integer.page_index_search);
						if(currentIndex == searchPageIndex){
							mainFragmentListener.moveSearchPage();
						}
						break;
					}
				}
			}
		};
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		// Saving the index here is what lets the next onCreateView reopen the same page.
		batManPreferences.setPageIndex(viewPager.getCurrentItem());
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		onSaveInstanceState(getArguments());
	}

	/***
	 *  設定された電池のページを生成する．
	 */
	public void createPages(){
		// Only the adapter's ordered list is cleared; putting a fragment for the same battery
		// replaces its old map entry. Pages follow the tree set's iteration order starting at
		// startBatteryPageIndex.
		fragmentPagerAdapter.clearBatteryFragment();

		Context context = getContext();
		for(Battery battery : selectedBatteryTreeSet){
			fragmentPagerAdapter.addBatteryFragment(
					battery, BatteryFragment.createInstance(context, batManPreferences, battery));
		}

		// The list adapter may not exist yet, so the list is refreshed only when it does.
		SelectedBatteryAdapter adapter = selectedBatteryFragment.getAdapter();
		if(adapter != null){
			adapter.setBatteryCollection(getContext(), selectedBatteryTreeSet);
		}

		fragmentPagerAdapter.notifyDataSetChanged();
		fragmentPagerAdapter.updateAllBatteryFragment();
	}

	/***
	 *  SearchBatteryFragmentを取得する．
	 * @return 検索ページのfragment
	 */
	public SearchBatteryFragment getSearchBatteryFragment(){
		return searchBatteryFragment;
	}

	/***
	 *  SelectedBatteryFragmentを取得する．
	 * @return 選択済みページのfragment
	 */
	public SelectedBatteryFragment getSelectedBatteryFragment(){
		return selectedBatteryFragment;
	}

	/***
	 *  BatteryFragmentを取得する．
	 * @param	battery	取得するfragmentの電池
	 * @return	指定した電池のBatteryFragment
	 */
	public BatteryFragment getBatteryFragment(Battery battery){
		// Returns null before onCreateView has created the adapter.
		return (fragmentPagerAdapter == null) ? null : fragmentPagerAdapter.getBatteryFragment(battery);
	}

	/***
	 *  インジケータアニメーションを開始する．
	 */
	public void startIndicatorAnimation(){
		if(selectedBatteryTreeSet == null) return;
		for(Battery battery : selectedBatteryTreeSet){

			if(getBatteryFragment(battery) != null){
				getBatteryFragment(battery).startIndicatorAnimation();
			}

			if(selectedBatteryFragment != null){
				SelectedBatteryAdapter adapter = selectedBatteryFragment.getAdapter();
				if(adapter != null){
					adapter.startIndicatorAnimation();
				}
			}
		}
	}

	/***
	 *  表示を更新する．
	 */
	public void update(){
		if(searchBatteryFragment != null) searchBatteryFragment.update();
		if(selectedBatteryFragment != null) selectedBatteryFragment.update();
		if(fragmentPagerAdapter != null) fragmentPagerAdapter.updateAllBatteryFragment();
	}

	/***
	 *  現在のページのインデックスを返す．
	 *  @return  現在のページのインデックス
	 */
	public int getCurrentPageIndex(){
		// Before the view exists this reports page 0.
		return (viewPager == null) ? 0 : viewPager.getCurrentItem();
	}

	/***
	 *  MainFragmentPagerAdapterへのデータセットの変更を通知する．
	 */
	public void adapterNotifyDataSetChanged(){
		if(fragmentPagerAdapter != null){
			fragmentPagerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onItemClick(SelectedBatteryAdapter adapter, int position, Battery battery) {
		Resources res = getResources();
		// Uses the same offset as the pager adapter, e.g. with startBatteryPageIndex 2, tapping
		// list row 1 opens page 3. This lines up only when the list order matches the tree set
		// order used in createPages.
		viewPager.setCurrentItem(res.getInteger(R.integer.page_index_start_battery_fragment) + position, true);
	}


	private SelectedBatteryFragment selectedBatteryFragment;
	private SearchBatteryFragment searchBatteryFragment;
	private MainFragmentPagerAdapter fragmentPagerAdapter;
	private ViewPager viewPager;
	private BatManPreferences batManPreferences;
	private BatteryTreeSet selectedBatteryTreeSet;

	private MainFragmentListener mainFragmentListener;

	/***
	 *  MainFragmentのリスナ
	 */
	public interface MainFragmentListener {
		void initializePage();
		void moveSelectedPage();
		void changePage();
		void moveSearchPage();
	}
}
