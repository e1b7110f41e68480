/*
 * Hosts the search result list. onCreateView builds a vertical RecyclerView, reads the
 * BatteryManager from the fragment arguments and gives it a SearchBatteryAdapter. A clickable
 * clear text empties the list through the adapter, with onStartClear and onEndClear sent to the
 * host activity before and after. That activity must implement SearchBatteryFragmentCallback.
 * update() rebinds every row so each checkbox matches the current selection.
 */
package jp.co.lorroren.batmanai;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class SearchBatteryFragment extends Fragment {
    private RecyclerView recyclerView;
    private BatteryManager batteryManager;
    private SearchBatteryFragmentCallback callback;

    /**
     * Stores the manager under the resource-defined key that onCreateView reads back, so both must
     * use the same string.
     */
    public static SearchBatteryFragment createInstance(Context context, BatteryManager batteryManager) {
        Bundle args = new Bundle();

        args.putSerializable(context.getString(R.string.bundle_key_battery_manager), batteryManager);

        SearchBatteryFragment fragment = new SearchBatteryFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The hosting activity must implement SearchBatteryFragmentCallback or this cast throws
        // ClassCastException.
        callback = (SearchBatteryFragmentCallback)getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cleared so that clicks after detaching skip the host callbacks.
        callback = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_battery, container, false);

        // Recycler Viewの作成
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        layoutManager.setOrientation(RecyclerView.VERTICAL);

        recyclerView = view.findViewById(R.id.battery_list);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        // Recycler ViewのitemAnimaterを取得し、変更アニメーションを無効にする
        ((DefaultItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        // 全てクリアボタンの処理
        String clearStr = getString(R.string.search_fragment_clear);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        spannableStringBuilder.append(clearStr);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The null checks let the list still be cleared while detached, just without
                // telling the host.
                if (callback != null) {
                    callback.onStartClear();
                }

                ((SearchBatteryAdapter)recyclerView.getAdapter()).clear();

                if (callback != null) {
                    callback.onEndClear();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                Context context = getContext();
                // Draws the text in the clear-button colour without an underline, replacing the
                // default link look.
                int textColor = ResourcesCompat.getColor(context.getResources(), R.color.search_fragment_clear_button_text, null);

                ds.setColor(textColor);
                ds.setUnderlineText(false);
            }
        };
        spannableStringBuilder.setSpan(clickableSpan, 0, clearStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView = view.findViewById(R.id.clear);

        textView.setText(spannableStringBuilder);
        // Without LinkMovementMethod the ClickableSpan would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

        // パラメータからバッテリー情報を復元する
        batteryManager = (BatteryManager) getArguments().getSerializable(getString(R.string.bundle_key_battery_manager));

        // With no manager in the arguments, no adapter is set and getAdapter returns null.
        if (batteryManager != null) {
            SearchBatteryAdapter adapter = new SearchBatteryAdapter(batteryManager);
            recyclerView.setAdapter(adapter);
        }

        return view;
    }

    public SearchBatteryAdapter getAdapter() {
        // Returns null before onCreateView has run.
        return recyclerView != null ? (SearchBatteryAdapter)recyclerView.getAdapter() : null;
    }

    public void update() {
        if (recyclerView != null) {
            // Skipped while any item animation runs, so the refresh does not cut across an insert
            // or removal still animating; nothing is rebound then and no retry is scheduled here.
            if (!recyclerView.getItemAnimator().isRunning()) {
                // Rebinding all rows runs onBindViewHolder, which resets each checkbox from the
                // battery's isSelected.
                SearchBatteryAdapter adapter = (SearchBatteryAdapter)recyclerView.getAdapter();

                // リスト内のバッテリーの表示状況（チェック状態）を再設定する
                adapter.notifyItemRangeChanged(0, adapter.getItemCount());
            }
        }
    }

    interface SearchBatteryFragmentCallback {
        void onStartClear();        // 全てクリアの処理開始前
        void onEndClear();          // 全てクリアの処理終了後
    }
}
