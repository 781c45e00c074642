/*
 * Search screen: at setup it asks SearchPresenter for category data and shows the search entries
 * as tappable tags, and it also accepts a typed keyword. Tapping a tag or the search button opens
 * SearchResultActivity with the chosen text as the "name" extra. Each entry's is_selected flag is
 * the state the tag adapter reads to highlight the tapped tag.
 */
package com.welbetro.dibancheng.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welbetro.dibancheng.R;
import com.welbetro.dibancheng.bean.MallCateIndexBean;
import com.welbetro.dibancheng.ui.base.BaseActivity;
import com.welbetro.dibancheng.ui.base.BasePresenter;
import com.welbetro.dibancheng.utils.StringUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements MallCateView {

    /**
     * Returns buildPresenter's SearchPresenter, which the casts in this class rely on.
     */
    @Override
    public BasePresenter createPresenter() {
        return buildPresenter();
    }

    public SearchPresenter buildPresenter() {
        return new SearchPresenter();
    }

    @BindView(R.id.search_flowlayout)
    TagFlowLayout searchFlowlayout;
    @BindView(R.id.search_btn)
    TextView searchBtn;
    @BindView(R.id.search_edit)
    EditText searchEdit;

    private List<MallCateIndexBean.searchEntity> searchList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void setupViews() {
        // Starts with an empty list so the field is not null before the category response arrives;
        // showCategories replaces it.
        searchList = new ArrayList<>();
        ((SearchPresenter) presenter).loadCategories();
    }

    private TagAdapter<MallCateIndexBean.searchEntity> tagAdapter;
    @Override
    public void showCategories(MallCateIndexBean data) {
        searchList = data.search;
        tagAdapter = new TagAdapter<MallCateIndexBean.searchEntity>(searchList) {
            @Override
            public View getView(FlowLayout parent, int position, MallCateIndexBean.searchEntity s) {
                TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.item_tags, searchFlowlayout, false);
                textView.setText(s.name);
                return textView;
            }

            @Override
            public boolean setSelected(int position, MallCateIndexBean.searchEntity t) {
                // The entry's is_selected flag decides whether its tag is drawn as selected.
                return t.is_selected;
            }
        };
        searchFlowlayout.setAdapter(tagAdapter);
        searchFlowlayout.setOnTagClickListener((view, position, parent) -> {

            // Clearing every flag before setting the tapped one leaves at most one tag marked;
            // with five tags and the third tapped, only index 2 ends true.
            for (int i = 0; i < searchList.size(); i++) {
                searchList.get(i).is_selected = false;
            }
            searchList.get(position).is_selected = true;
            tagAdapter.notifyDataChanged();

            startActivity(new Intent(activity, SearchResultActivity.class).putExtra("name", searchList.get(position).name));
            // Returning true marks the tap as handled.
            return true;
        });
    }

    @Override
    public void showMessage(String message) {
        showToast(message);
    }

    @OnClick(R.id.search_btn)
    public void onViewClicked() {
        // The text is trimmed before the check, so input of only spaces counts as empty and no
        // search screen opens.
        if (StringUtils.isEmpty(searchEdit.getText().toString().trim())){
            showToast("请输入搜索内容");
        }else{
            startActivity(new Intent(activity, SearchResultActivity.class).putExtra("name", searchEdit.getText().toString().trim()));
        }
    }
}
