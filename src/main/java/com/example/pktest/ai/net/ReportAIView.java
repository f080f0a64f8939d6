/*
 * Screen callback that receives the AI report as a one-element list.
 */
package com.example.pktest.ai.net;

import com.example.pklibrary.fkBase.FkBaseView;
import com.example.pktest.ai.entity.ReportAIEntityDf;

import java.util.ArrayList;

public interface ReportAIView extends FkBaseView {
    void getReport(ArrayList<ReportAIEntityDf> list);
}
