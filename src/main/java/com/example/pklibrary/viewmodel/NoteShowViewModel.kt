/*
 * Supplies the notes tab with data through RxJava chains on NoteModel instead of the tag
 * callbacks, which are left empty here. Every chain applies the same three RxUtils transformers in
 * the same order, including binding to lifecycleProvider. Knowledge notes and laws are pushed into
 * LiveData, while the paged note list is returned for the caller to subscribe to. Errors are
 * handled differently: knowledge-note failures go to errorData and law-list failures become a
 * toast.
 */
package com.example.pklibrary.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.example.pklibrary.PkApplication
import com.example.pklibrary.base.BaseViewModel
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.LawBean
import com.example.pklibrary.bean.NoteKnowledgeBean
import com.example.pklibrary.bean.NoteListBean
import com.example.pklibrary.model.NoteModel
import com.example.pklibrary.utils.RxUtils
import com.example.pklibrary.utils.ToastUtils
import io.reactivex.Observable
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 笔记tab页viewModel
 */
class NoteShowViewModel(application: Application) : BaseViewModel<NoteModel>(application) {
    override fun success(tag: String?, data: Any?) {}
    override fun failed(tag: String?, code: String?, msg: String?) {}
    override fun getDataModel(): NoteModel {
        return NoteModel()
    }
    val knowledgeNoteListLiveData = MutableLiveData<List<NoteKnowledgeBean>?>()
    val lawListLiveData = MutableLiveData<MutableList<LawBean>>()
    val errorData = MutableLiveData<BaseErrorBean>()
  fun  getKnowledgeNoteList(){
      model.getKnowledgeNoteList()
          .compose(RxUtils.schedulersTransformer())
          .compose(RxUtils.bindToLifecycle(lifecycleProvider))
          .compose(RxUtils.baseRes2ObjTransformer())
          .subscribe({
              // resetData runs before posting and changes the same objects in place, so observers
              // receive items that already carry their lawId.
              resetData(it)
              knowledgeNoteListLiveData.postValue(it)
          }, {
              errorData.postValue(BaseErrorBean(msg = it.message))
          })
  }

    /**
     * Copies each group's lawId onto every entry in its zhshiList. For example, a group with lawId
     * "7" and three entries sets all three entries to "7". A null list is skipped.
     */
    fun resetData(data: List<NoteKnowledgeBean>?){
        data?.let {
            for(i1 in it){
                val lawId = i1.lawId
                for(dto in i1.zhshiList){
                    dto.lawId = lawId
                }
            }
        }
    }

    fun getLawList(){
        model.getLawList()
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
            .subscribe({
               lawListLiveData.postValue(it.toMutableList())
            }, {
                ToastUtils.showShortToast(PkApplication.instance!!.applicationContext, it.message)
            })
    }

    /**
     * Nothing is requested until the caller subscribes. Each subscription issues a new request for
     * that page.
     */
    fun getNoteList(lawId: String, pageNum: Int, pageSize: Int): Observable<NoteListBean> {
        return model.getNoteList(lawId, pageNum, pageSize)
            .compose(RxUtils.schedulersTransformer())
            .compose(RxUtils.bindToLifecycle(lifecycleProvider))
            .compose(RxUtils.baseRes2ObjTransformer())
    }

    /**
     * 格式化时间
     */
    fun formatTime(time: Long): String {
        // A new formatter is created on every call because SimpleDateFormat is not thread-safe.
        // The argument is epoch milliseconds, formatted in the device's default time zone.
        val dateFormat: DateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm")
        return dateFormat.format(Date(time))
    }
}
