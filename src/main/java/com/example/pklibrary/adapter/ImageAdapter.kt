/*
 * Displays image paths with Glide and opens a full-screen preview of all of them when one is
 * tapped. Setting data refreshes the rows and rebuilds selectImages with one LocalMedia per path
 * in the same order. Because of that order, a row's position also indexes its entry in the
 * preview.
 */
package com.example.pklibrary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.pklibrary.R
import com.example.pklibrary.databinding.MineQaServiceAskImgSelectBinding
import com.example.pklibrary.utils.ToastUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia

class ImageAdapter : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    /**
     * Style passed to the picture selector for the preview screen.
     */
    private val themeId = R.style.picture_Sina_style

    val selectImages = arrayListOf<LocalMedia>()

    /**
     * The setter copies into the existing list instead of replacing it, then mirrors every path
     * into selectImages.
     */
    var data = ArrayList<String>()
        set(value) {
            field.apply {
                clear()
                addAll(value)
            }
            notifyDataSetChanged()
            selectImages.clear()
            field.forEach {
                val localMedia = LocalMedia()
                localMedia.path = it
                selectImages.add(localMedia)
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(MineQaServiceAskImgSelectBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(holder.binding.root.context).load(data[position]).into(holder.binding.askQuestionImg)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ViewHolder(val binding: MineQaServiceAskImgSelectBinding) :
        RecyclerView.ViewHolder(binding.root){
        init {
            binding.root.setOnClickListener {
                // An empty selectImages means no paths have been set yet, so a toast is shown
                // instead of the preview.
                if (selectImages.size == 0) {
                    ToastUtils.showShortToast(binding.root.context,"图片正在加载，请稍候再试")
                } else {
                    try {
                        // The cast requires the row's context to be an AppCompatActivity; a failed
                        // cast or a preview error is caught and printed instead of thrown.
                        PictureSelector.create(binding.root.context as AppCompatActivity)
                            .themeStyle(themeId)
                            .openExternalPreview(layoutPosition, selectImages)
                    }catch (e:Exception){
                        println("################################################")
                        e.printStackTrace()
                        println("################################################")
                    }
                }
            }
        }
    }
}
