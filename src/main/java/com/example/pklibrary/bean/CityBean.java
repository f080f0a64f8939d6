package com.example.pklibrary.bean;

import java.util.List;
import java.util.Objects;

/**
 * A node of the area tree (api/common/dicArea/anon/tree/1): province, city or county with its
 * children in items. Equality goes by id, which CitySelectDialogFragment relies on to find a tab.
 */
public class CityBean {

    /**
     * The "请选择" placeholder tab, id "-1"; the top-level list is cached under its id.
     */
    public static final CityBean root = new CityBean("-1", "请选择");

    private String id;
    private String name;
    private List<CityBean> items;

    public CityBean() {
    }

    public CityBean(String id) {
        this.id = id;
    }

    private CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<CityBean> getItems() {
        return items;
    }

    public void setItems(List<CityBean> items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CityBean)) return false;
        return Objects.equals(id, ((CityBean) o).id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
