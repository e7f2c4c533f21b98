/*
 * Loads a list through its model and fills the list view model with the result. A load starts as
 * soon as the object is built, and again on each refresh. While it runs, a loading text is shown.
 * The outcome is passed to the base class as success or as an error with a message.
 */
package com.lanlalin.common.widget.rv.datarv;

import android.content.Context;

import com.lanlalin.common.R;
import com.lanlalin.common.base.model.IListModel;
import com.lanlalin.common.base.viewmodel.ListViewModel;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.utils.HttpUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class DataListViewModel<T> extends ListViewModel<T>{


    public DataListViewModel(Context context, IListModel model) {
        super(context, model);
        // The first load starts inside the constructor, before the caller gets the instance.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        setRefreshing(true);
        // The refreshing flag is set before the request so the indicator shows while the model
        // works.
        loadData();
    }
    /**
     * The model must be a DataListModel; any other IListModel makes the cast throw. When model is
     * null, nothing is loaded.
     */
    public void loadData(){
        if(model!=null){
            showEmptyView(context.getResources().getString(R.string.loading));
            ((DataListModel)model).onLoad(new OnResponseListener<List<T>>() {
                @Override
                public void onSuccess(List<T> result) {
                    // Old items are cleared before the new ones are added, so the result replaces
                    // the list. If the result is null, the filter drops it, the list stays empty,
                    // and onSuccess is still reported.
                    clearItems();
                    Observable.just(result)
                            .filter(new Func1<List<T>, Boolean>() {
                                @Override
                                public Boolean call(List<T> list) {
                                    return list != null;
                                }
                            })
                            .subscribe(new Action1<List<T>>() {
                                @Override
                                public void call(List<T> data) {
                                    addItems(data);
                                }
                            });

                    DataListViewModel.this.onSuccess();
                }

                @Override
                public void onError(int code, String content) {
                    // A business error is passed on with a null message, so the error code and
                    // content do not reach the base class.
                    DataListViewModel.this.onError(null);
                }

                @Override
                public void onServerError(int code) {
                    // Transport errors are given a readable text from HttpUtils, for example the
                    // timeout message.
                    DataListViewModel.this.onError(HttpUtils.getHttpErrorMsg(context,code));
                }
            });
        }
    }
}
