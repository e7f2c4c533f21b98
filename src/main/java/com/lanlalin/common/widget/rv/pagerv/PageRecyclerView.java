package com.lanlalin.common.widget.rv.pagerv;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.lanlalin.common.base.model.IListModel;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;
import com.lanlalin.common.widget.rv.datarv.DataRecyclerView;

/**
 * 分页列表控件：滑到底部时加载下一页
 */
public class PageRecyclerView extends DataRecyclerView {

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Also called after each layout that changes the rows shown, so a page that does not fill
        // the screen asks for the next one.
        binding.rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (viewModel != null && !recyclerView.canScrollVertically(1)) {
                    ((PageListViewModel) viewModel).loadMore();
                }
            }
        });
    }

    @Override
    protected DataListViewModel createViewModel(IListModel model) {
        return new PageListViewModel(getContext(), model);
    }
}
