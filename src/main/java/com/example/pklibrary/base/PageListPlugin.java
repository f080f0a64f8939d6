/*
 * Drives paged loading for a list that a BaseQuickAdapter shows inside a SmartRefreshLayout. The
 * constructor wires up pull-to-refresh, load-more and an empty view, and initData then loads page
 * 1. Each load asks the callback for an Observable of one page and switches threads through
 * RxUtils. It then replaces or appends the adapter data, and leaves load-more enabled only while
 * pages come back full.
 */
package com.example.pklibrary.base;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.pklibrary.R;
import com.example.pklibrary.utils.RxUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 分页请求插件
 * @param <Y> 适配器泛型
 * @param <T> 数据bean泛型
 */
public class PageListPlugin<Y , T extends BasePageEntity<Y>> {

    private SmartRefreshLayout refreshLayout;

    private BaseQuickAdapter<Y, BaseViewHolder> adapter;

    private static final int PAGE_SIZE = 10;

    /**
     * Holds the page last requested, starting at 1. It changes before the request is sent, so a
     * failed load-more must step it back.
     */
    private int currentPage = 1;

    private PagePluginCallback<T> pluginInput;

    public void initData() {
        loadData(true);
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);
        adapter.setEmptyView(getEmptyView());
    }

    private View getEmptyView() {
        View emptyView = View.inflate(refreshLayout.getContext(), R.layout.adapter_empty, null);
        TextView tvMsg = emptyView.findViewById(R.id.tv_msg);
        tvMsg.setText("暂无数据");
        // Tapping the empty view reloads the list from page 1.
        emptyView.setOnClickListener(v -> initData());
        return emptyView;
    }

    private void onRefresh(RefreshLayout layout) {
        loadData(true);
    }

    private void onLoadMore(RefreshLayout layout) {
        loadData(false);
    }

    /**
     * The fields must be set before initView runs, because initView reads both the adapter and
     * refreshLayout. No data loads until initData is called.
     */
    public PageListPlugin(BaseQuickAdapter<Y, BaseViewHolder> adapter,
                          SmartRefreshLayout refreshLayout, PagePluginCallback<T> callback){
        this.adapter = adapter;
        this.refreshLayout = refreshLayout;
        this.pluginInput = callback;
        initView();
    }

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 1;
        } else {
            currentPage++;
        }
        pluginInput.getPageService(currentPage, PAGE_SIZE)
                .compose(RxUtils.schedulersTransformer())
                .subscribe(entity -> {
                    List<Y> dataList;
                    // Null or empty data becomes an empty list, so neither addData nor the size
                    // check below ever receives null.
                    if (ObjectUtils.isEmpty(entity.getData())) {
                        dataList = new ArrayList<>();
                    } else {
                        dataList = entity.getData();
                    }

                    if (isRefresh) {
                        adapter.setNewData(dataList);
                        refreshLayout.finishRefresh();
                    } else {
                        adapter.addData(dataList);
                        refreshLayout.finishLoadMore();
                    }
                    // With PAGE_SIZE at 10, a page of 7 items disables load-more. A page of
                    // exactly 10 keeps it enabled, and an empty page after that then turns it off.
                    refreshLayout.setEnableLoadMore(isHaveNextPage(dataList));
                }, t -> {
                    // A failed refresh needs no page rollback, because currentPage was already
                    // reset to 1.
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        // 加载失败时回退页码，以便重试同一页
                        currentPage--;
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    private boolean isHaveNextPage(List<Y> dataList) {
        return dataList.size() >= PAGE_SIZE;
    }

    public interface PagePluginCallback<T> {

        Observable<T> getPageService(int page, int pageSize);

    }

}
