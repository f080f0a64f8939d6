/*
 * Screen callback that receives one page of records, up to the fixed page size.
 */
package com.example.pktest.ai.net;

import com.example.pklibrary.fkBase.FkBaseView;
import com.example.pktest.ai.entity.ReportListEntity;

import java.util.ArrayList;

public interface ReportListView extends FkBaseView {
    void getData(ArrayList<ReportListEntity> list);
}
