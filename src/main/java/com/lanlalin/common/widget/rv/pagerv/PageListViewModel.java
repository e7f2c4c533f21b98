package com.lanlalin.common.widget.rv.pagerv;

import android.content.Context;

import com.lanlalin.common.R;
import com.lanlalin.common.base.model.IListModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;
import com.lanlalin.common.widget.rv.datarv.DataListViewModel;

/**
 * View model of a paged list: a refresh loads page 0 again, loadMore the next page.
 */
public class PageListViewModel<T> extends DataListViewModel<T> {
    private static final int PAGE_SIZE = 10;

    /**
     * No initial values: the first load runs from the super constructor, before field initialisers.
     */
    private int pageNo;
    private int totalPage;

    public PageListViewModel(Context context, IListModel model) {
        super(context, model);
    }

    @Override
    public void loadData() {
        if (model != null) {
            showEmptyView(context.getResources().getString(R.string.loading));
            loadPage(0);
        }
    }

    /**
     * Loads the next page unless a load is running or the last page is in.
     */
    public void loadMore() {
        if (model != null && !viewStyle.isRefreshing() && !viewStyle.isLoadingMore() && pageNo + 1 < totalPage) {
            viewStyle.setLoadingMore(true);
            loadPage(pageNo + 1);
        }
    }

    private void loadPage(final int page) {
        ((PageListModel<T>) model).onLoad(page, PAGE_SIZE, new OnResponseListener<PageData<T>>() {
            @Override
            public void onSuccess(PageData<T> pageData) {
                if (page == 0) {
                    clearItems();
                }
                pageNo = page;
                totalPage = pageData.getTotalPage();
                viewStyle.setLoadingMore(false);
                if (pageData.getData() != null) {
                    addItems(pageData.getData());
                }
                PageListViewModel.this.onSuccess();
                // A page may come back with no rows (filtered out); then the next one is asked at
                // once, as no scrolling would ask for it.
                if (pageData.getData() == null || pageData.getData().isEmpty()) {
                    loadMore();
                }
            }

            @Override
            public void onError(int code, String message) {
                viewStyle.setLoadingMore(false);
                PageListViewModel.this.onError(message);
            }

            @Override
            public void onServerError(int code) {
                viewStyle.setLoadingMore(false);
                PageListViewModel.this.onError(HttpUtils.getHttpErrorMsg(context, code));
            }
        });
    }
}
