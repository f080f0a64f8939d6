/*
 * A bottom-sheet dialog for picking a place one level at a time. A horizontal tab strip holds the
 * levels already picked, followed by one trailing entry, and a vertical list shows the choices for
 * the level being edited. getCityInfo fetches the whole tree once and flattens it into the static
 * map, keyed by parent id, so every later list change is a map lookup. Clicks on the list and on
 * the tabs then edit the tab list in place. When three picks are made, the callback gets the
 * joined names and ids and the dialog closes.
 */
package com.example.pklibrary.weight;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.pklibrary.R;
import com.example.pklibrary.base.DFServiceApi;
import com.example.pklibrary.bean.CityBean;
import com.example.pklibrary.fkBase.http.HttpClient;
import com.example.pklibrary.utils.RxUtils;
import com.example.pklibrary.utils.dialog.base.BaseDialogFragment;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CitySelectDialogFragment extends BaseDialogFragment {
    private CityListAdapter cityListAdapter;
    private CityTabAdapter cityTabAdapter;

    /**
     * Used as the fragment tag in show(FragmentManager).
     */
    private String tag = getClass().getSimpleName();
    private ImageView imgClose;
    private RecyclerView recycleTab;
    private RecyclerView recycleCity;


    /**
     * Maps a parent id to its children, filled for three levels by getCityInfo. It is static, so
     * it outlives the dialog, and a later dialog skips the network when the root's list is already
     * present.
     */
    public static Map<String,List<CityBean>> map = new HashMap<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.DialogStyle);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.mine_dialog_city_pick;
    }

    @Override
    protected void bindView(View v) {
        imgClose = v.findViewById(R.id.img_close);
        recycleTab = v.findViewById(R.id.recycle_city_tab);
        recycleCity = v.findViewById(R.id.recycle_city_list);
        // initListener needs the three views found above, and its last step starts loading the
        // first list.
        initListener();
    }

    @Override
    public int getDialogWidth() {
        return ScreenUtils.getScreenWidth();
    }

    @Override
    public int getDialogHeight() {
        // For example, a 2000 px tall screen gives a 1300 px dialog.
        return (int) (ScreenUtils.getScreenHeight() * 0.65);
    }

    @Override
    protected int getDialogAnimationRes() {
        return R.style.dialogAnim;
    }

    /**
     * The tab list starts with a single entry. Every pick is inserted in front of it, so this
     * entry always stays last.
     */
    private List<CityBean> getDefaultTabData(){
        List<CityBean> list = new ArrayList<>();
        list.add(CityBean.root);
        return list;
    }

    public void initListener() {
        //取消
        imgClose.setOnClickListener(v -> dismissAllowingStateLoss());

        cityTabAdapter = new CityTabAdapter(getDefaultTabData());
        recycleTab.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recycleTab.setAdapter(cityTabAdapter);
        cityListAdapter = new CityListAdapter(null);
        recycleCity.setAdapter(cityListAdapter);

        // If the trailing tab is selected, the picked item is inserted before it. For example,
        // [root] becomes [P, root], then [P, C, root]. Otherwise the pick replaces the selected
        // tab. That lookup only finds the tab if CityBean equality matches an instance built from
        // the id alone.
        cityListAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CityBean> cityBeans = cityTabAdapter.getData();
            List<CityBean> curlist = cityListAdapter.getData();
            String selectedTabId = cityTabAdapter.getSelectedTabId();
            if (Objects.equals(selectedTabId,"-1")){
                cityBeans.add(cityBeans.size()-1,curlist.get(position));
            } else {
                int i = cityBeans.indexOf(new CityBean(selectedTabId));
                cityBeans.remove(i);
                cityBeans.add(i,curlist.get(position));
            }
            // Four entries means three picks plus the trailing entry, so the selection is
            // complete.
            if (cityBeans.size() == 4){
                if (callBack != null) {
                    String[] selectedAddress = getSelectedAddress(cityBeans);
                    callBack.selectedResult(selectedAddress[0], selectedAddress[1]);
                }
                dismissAllowingStateLoss();
            } else {
                // When the pick is not final, the trailing tab is selected again and the list
                // shows the picked item's children, read from the map by its id.
                cityTabAdapter.setSelectedTabId("-1");
                cityTabAdapter.notifyDataSetChanged();

                cityListAdapter.setSelectedId("-1");
                List<CityBean> cityBeanList = map.get(curlist.get(position).getId());
                cityListAdapter.setNewData(cityBeanList);
            }
        });

        // Tapping a picked tab at position 0 shows the top-level list, and at any other position
        // shows the children of the tab before it, so that level can be picked again. Tapping the
        // trailing tab shows the children of the last pick. At position 0 the trailing tab leaves
        // the list as is.
        cityTabAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<CityBean> data = cityTabAdapter.getData();
            CityBean currentData = data.get(position);
            if (!"-1".equals(currentData.getId())){
                List<CityBean> list;
                if (position == 0){
                    list = map.get("-1");
                } else {
                    CityBean lastData = data.get(position -1);
                    list = map.get(lastData.getId());
                }
                cityListAdapter.setSelectedId(currentData.getId());
                cityListAdapter.setNewData(list);
                // A picked tab always has a following entry, because the trailing one is last.
                // Only that one following tab is dropped: clicking P in [P, C, root] leaves [P,
                // root].
                if (!data.get(position +1).getId().equals("-1")){
                    data.remove(data.get(position +1));
                }
            } else if (position != 0) {
                CityBean lastData = data.get(position -1);
                cityListAdapter.setSelectedId("-1");
                List<CityBean> list = map.get(lastData.getId());
                cityListAdapter.setNewData(list);
            }
            cityTabAdapter.setSelectedTabId(currentData.getId());
            cityTabAdapter.notifyDataSetChanged();
        });
        getCityInfo(CityBean.root);
    }

    /**
     * The trailing entry is skipped, and separators go only between picks. For example, names N1,
     * N2, N3 with ids 1, 2, 3 give "N1 N2 N3" and "1-2-3".
     */
    private String[] getSelectedAddress(List<CityBean> cityBeans){
        String[] address = new String[2];
        StringBuilder name = new StringBuilder();
        StringBuilder code = new StringBuilder();
        for (int i=0;i<cityBeans.size()-1;i++){
            name.append(cityBeans.get(i).getName());
            code.append(cityBeans.get(i).getId());
            if(i != (cityBeans.size()-2)){
                name.append(" ");
                code.append("-");
            }
        }
        address[0] = name.toString();
        address[1] = code.toString();
        return address;
    }

    /**
     * Uses the cached list when it is non-empty. Otherwise it requests the whole tree, because the
     * request takes no argument, and stores it under the given bean's id.
     */
    public void getCityInfo(CityBean cityBean) {
        List<CityBean> cityBeanList = map.get(cityBean.getId());
        if (cityBeanList == null || cityBeanList.isEmpty()){
            HttpClient.getIns().create(DFServiceApi.class)
                    .getCityInfo()
                    .compose(RxUtils.schedulersTransformer())
                    .compose(RxUtils.baseRes2ObjTransformer())
                    .subscribe(new Consumer<List<CityBean>>() {
                        @Override
                        public void accept(List<CityBean> cityBeans) throws Exception {
                            // Null and empty results are stored as well, so a later call still
                            // sees no usable list and requests again.
                            map.put(cityBean.getId(),cityBeans);
                            if (cityBeans != null && !cityBeans.isEmpty()){
                                for (CityBean cityBeanItem : cityBeans){
                                    // Flattens two more levels: each first-level item's children,
                                    // and each of their children's children, are keyed by their
                                    // own ids.
                                    map.put(cityBeanItem.getId(),cityBeanItem.getItems());
                                    List<CityBean> cityBeanItem2 = cityBeanItem.getItems();
                                    if (cityBeanItem2 != null && !cityBeanItem2.isEmpty()){
                                        for (CityBean cityBeanItem3: cityBeanItem2){
                                            map.put(cityBeanItem3.getId(),cityBeanItem3.getItems());
                                        }
                                    }
                                }
                            }
                            cityListAdapter.setNewData(cityBeans);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure only a toast with the error message appears, and the list
                            // stays as it was.
                            ToastUtils.showShort(throwable.getMessage());
                        }
                    });
        } else {
            cityListAdapter.setNewData(map.get(cityBean.getId()));
        }
    }

    public interface CitySelectedCallBack{
        /**
         * address is the space-joined names and adcode is the dash-joined ids, both built by
         * getSelectedAddress.
         */
        void selectedResult(String address,String adcode);
    }
    /**
     * Optional. When it is null, a complete selection still closes the dialog.
     */
    private CitySelectedCallBack callBack;
    public void setCallBack(CitySelectedCallBack callBack){
        this.callBack = callBack;
    }

    @Override
    public void show(FragmentManager manager) {
        // Removes this fragment from the manager before showing it under tag. Any exception is
        // printed and not rethrown.
        try {
            manager.beginTransaction().remove(this).commit();
            show(manager, tag);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected View getDialogView() {
        return null;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    /**
     * Shows each entry's name, or "请选择" for id "-1". The entry whose id equals selectedTabId is
     * drawn blue with its underline visible. Matching is by id, so equal ids highlight together.
     */
    static class CityTabAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder>{
        private String selectedTabId = "-1";

        public CityTabAdapter(@Nullable List<CityBean> data) {
            super(R.layout.mine_dialog_city_pick_tab_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CityBean item) {
            helper.setText(R.id.title, item.getName());
            if (Objects.equals(item.getId(), "-1")){
                helper.setText(R.id.title, "请选择");
            }
            if (Objects.equals(item.getId(), selectedTabId)){
                helper.setTextColor(R.id.title, Color.parseColor("#217FF3"));
                helper.setVisible(R.id.line,true);
            } else {
                helper.setTextColor(R.id.title,Color.parseColor("#333333"));
                helper.setVisible(R.id.line,false);
            }
        }

        public void setSelectedTabId(String selectedTabId) {
            this.selectedTabId = selectedTabId;
        }

        public String getSelectedTabId() {
            return selectedTabId;
        }
    }

    /**
     * Rows show only the item name.
     */
    static class CityListAdapter extends BaseQuickAdapter<CityBean, BaseViewHolder>{
        private String selectedId;

        public CityListAdapter(@Nullable List<CityBean> data) {
            super(R.layout.mine_dialog_city_pick_list_item, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CityBean item) {
            helper.setText(R.id.tv_name, item.getName());
        }

        public void setSelectedId(String selectedId) {
            this.selectedId = selectedId;
        }
    }
}
