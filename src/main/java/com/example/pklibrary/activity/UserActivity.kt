/*
 * Shows the signed-in user's profile screen and lets the user edit name, avatar, hobby, exam year,
 * question mode and account links. User actions call UserActivityViewModel methods, and the
 * results come back through the LiveData observers registered in initModel, which update the views
 * and sometimes the cached user info kept by SharePreferencesUtil. An avatar change runs as a
 * chain of steps: a choice dialog, a permission request, a camera or gallery intent, then
 * onActivityResult. Camera shots are rotated upright from their EXIF angle, then sent to the
 * system crop intent, and setImageToView uploads the cropped file. A mode change keeps the chosen
 * values in the ztms and tgZql fields until changeModeResult applies them after the server
 * replies.
 */
package com.example.pklibrary.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.pklibrary.PkApplication
import com.example.pklibrary.R
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.BaseErrorBean
import com.example.pklibrary.bean.Event.AvatarEvent
import com.example.pklibrary.bean.HobbyBean
import com.example.pklibrary.bean.UserInfoBean
import com.example.pklibrary.databinding.ActivityMineBinding
import com.example.pklibrary.fragment.MainFragment
import com.example.pklibrary.interfac.DialogItemClickListener
import com.example.pklibrary.utils.CommonSp
import com.example.pklibrary.utils.CropUtil
import com.example.pklibrary.utils.DateUtils
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.GlideUtils
import com.example.pklibrary.utils.SharePreferencesUtil
import com.example.pklibrary.utils.SystemUtil
import com.example.pklibrary.utils.ToastUtils
import com.example.pklibrary.utils.WxUtil
import com.example.pklibrary.viewmodel.UserActivityViewModel
import com.example.pklibrary.weight.HobbySelectDialog
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions
import java.io.File
import java.io.IOException

/**
 * The layout binding and the view-model class handed to the base type come from getViewBinding and
 * getViewModel at the end of the class.
 */
class UserActivity : BaseActivity<ActivityMineBinding, UserActivityViewModel>() {
    private var bitmap: Bitmap? = null
    private var imageCropFile: File? = null//裁剪后的文件
    private var currentPath = ""
    /**
     * Pass rate picked in changeQuestionMode, kept as text such as "80"; it stays null until the
     * user makes a choice, and changeModeResult reads it after the server confirms.
     */
    private var tgZql: String? = null
    /**
     * Mode code picked in changeQuestionMode: "2" for free mode, "1" for pass mode, or an empty
     * string for any other answer.
     */
    private var ztms: String? = null
    override fun onResume() {
        super.onResume()
        // Cached user info is read again on every resume, so edits saved by other screens show up
        // here.
        val userInfo = SharePreferencesUtil.getUserInfoBean(context)
        binding?.wxName?.text = userInfo?.wechatNc ?: ""
        // ztms "2" is free mode; anything else is pass mode, with a missing tgZql shown as 100%.
        // The cached values show at once and loadUserInfo then refreshes them from the server.
        binding!!.fmMode.text = if (userInfo?.ztms == "2") "自由模式" else "通关模式(${userInfo?.tgZql ?: 100}%)"
        model.loadUserInfo()
    }

    /**
     * If PkApplication.examDate is set, either trims the shared year list or shows a default year,
     * then asks the view-model for the stored year and the permission data.
     */
    override fun initViewAndData() {
        setTitle("个人信息")
        val examDate = PkApplication.examDate
        if (examDate != null) {
            // When compareDates returns -1, the first four characters of the date are removed from
            // yearList; for example, "2024-10-01" removes "2024". Because yearList lives in the
            // companion object, that removal lasts for every later instance in the same process.
            if (DateUtils.compareDates(examDate, "yyyy-MM-dd") == -1) {
                val substring = examDate.substring(0, 4)
                try {
                    yearList.remove(substring)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                // Index 2 is "2025" in the initial list, but it points one entry later once an
                // earlier year has been removed. The getYear observer overwrites this label when
                // its answer arrives.
                binding?.mineTvQk?.text = yearList[2]
            }
        }
        SystemUtil.statusBarColor(binding!!.root, Color.WHITE)
        model.getYear()
        model.getQxlbData()
        // The hobby label starts from the locally stored value, so it does not wait for the hobby
        // list request.
        binding!!.tvHobby.text = CommonSp.getUserHobby()
    }

    /**
     * Registers every LiveData observer, so each view-model result reaches exactly one handler
     * here. It also sets the avatar row's visibility once, from MainFragment.xnrEnable.
     */
    override fun initModel() {
        model.userInfo.observe(this, Observer {
            hideDialogLoading()
            setUserInfo(it)
        })
        model.logout.observe(this, Observer {
            hideDialogLoading()
            // A true result ends the screen; false keeps the user here and shows a retry message.
            if (it) finish() else showToast("操作失败，请稍候再试")
        })
        model.addYear.observe(this, Observer {
            // A null message falls back to a fixed success text.
            showToast(it ?: "添加成功")
        })
        model.getYear.observe(this, Observer {
            // "-1" is the value selectFkDate sends for the first yearList entry, so the server's
            // "-1" is shown as that entry again; a null value shows an empty label.
            binding?.mineTvQk?.text = if (it == "-1") yearList[0] else it ?: ""
        })
        model.changeResult.observe(this, Observer {
            changeModeResult(it)
        })
        model.qxlb.observe(this, Observer {
            // The three permission rows appear only when roleList has entries and permissionFlag
            // equals 1. A null payload makes isNullOrEmpty true, which stops the check before the
            // non-null assertion runs.
            if (it?.roleList.isNullOrEmpty() || it!!.permissionFlag != 1) {
                binding?.mineRlQxgl?.visibility = View.GONE
                binding?.mineRlXyqxcx?.visibility = View.GONE
                binding?.fmContactWtfk?.visibility = View.GONE
            } else {
                binding?.mineRlQxgl?.visibility = View.VISIBLE
                binding?.mineRlXyqxcx?.visibility = View.VISIBLE
                binding?.fmContactWtfk?.visibility = View.VISIBLE
            }
        })
        model.hobbyListLiveData.observe(this, Observer {
            hideDialogLoading()
            // The first selected hobby, if there is one, is written to CommonSp and the label
            // before the picker opens. With nothing selected, the old label stays.
            val selectedList = it.filter { bean -> bean.isSelected }
            if (selectedList.isNotEmpty()) {
                val name = selectedList[0].getHoName()
                CommonSp.setUserHobby(name)
                binding!!.tvHobby.text = name
            }
            // A new picker is built every time the list arrives. Completing it stores the name
            // locally first and then sends the hobby id to the server.
            HobbySelectDialog.Builder(
                supportFragmentManager, it.toMutableList(), object : HobbySelectDialog.CompleteListener {
                    override fun complete(bean: HobbyBean) {
                        CommonSp.setUserHobby(bean.getHoName())
                        binding!!.tvHobby.text = bean.getHoName()
                        model.setUserHobby(bean.getId())
                    }

                }).create().show()
        })
        model.errorMsg.observe(this, Observer {
            hideDialogLoading()
            ToastUtils.showShortToast(this@UserActivity, it.msg)
        })
        if (MainFragment.xnrEnable) binding!!.llAvatar.visibility = View.VISIBLE
        else binding!!.llAvatar.visibility = View.GONE
    }

    /**
     * A failure tagged "getQxlb" hides the same three rows as the qxlb observer's hide branch;
     * every other tag goes to the base handling.
     */
    override fun errorEvent(bean: BaseErrorBean) {
        if (bean.tag == "getQxlb") {
            binding?.mineRlQxgl?.visibility = View.GONE
            binding?.fmContactWtfk?.visibility = View.GONE
            binding?.mineRlXyqxcx?.visibility = View.GONE
        } else {
            super.errorEvent(bean)
        }
    }

    /**
     * Draws the label from the ztms and tgZql fields set by changeQuestionMode, then writes them
     * into the cached user info so the next onResume shows the same thing. For example, choosing
     * pass mode at 80 shows "通关模式(80%)" and caches ztms "1" and tgZql "80".
     */
    private fun changeModeResult(value: String?) {
        hideDialogLoading()
        binding!!.fmMode.text = if (ztms == "2") "自由模式" else "通关模式(${tgZql ?: 100}%)"
        showToast("修改成功")
        //更新本地
        val userInfoBean = SharePreferencesUtil.getUserInfoBean(context)
        userInfoBean?.ztms = ztms ?: ""
        // A null rate is cached as "100", which matches the 100% that onResume shows for a missing
        // value.
        userInfoBean?.tgZql = tgZql ?: "100"
        SharePreferencesUtil.setUserInfoBean(context, userInfoBean)
    }

    /**
     * Fills the nickname, mobile number and round avatar; a null nickname becomes an empty label.
     */
    private fun setUserInfo(it: UserInfoBean) {
        binding!!.userName.text = it.ncName ?: ""
        binding!!.userTel.text = it.mobile
        val res = R.mipmap.mine_notice_icon
        val options = RequestOptions()
            .placeholder(res)
            .error(res)
            .centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL)
        // The avatar comes from the bean's loadImage URL, loaded through GlideUtils as a rounded
        // image.
        GlideUtils.loadRoundImgWithUrl(context, it.loadImage, binding!!.userHead)
    }

    companion object {
        //请求相机code
        private const val CODE_CAMERA_REQUEST = 0xa1
        //请求图册code
        private const val CODE_GALLERY_REQUEST = 0xa0
        //请求裁剪头像code
        private const val CODE_RESULT_REQUEST = 0xa2
        /**
         * Result code checked by the ActivityResult override; any launched screen that returns it
         * also closes this one.
         */
        const val FINISH = 1234
        //拍照权限
        private const val RC_CAMERA_PERM = 123
        //从图册获取图片权限
        private const val RC_LOCATION_CONTACTS_PERM = 124
        private const val IMAGE_FILE_NAME = "temp_head_image.jpg"
        /**
         * The first entry is the "just curious" choice, sent to the server as "-1". The list is
         * mutable and shared, and initViewAndData may remove a year from it.
         */
        private val yearList = arrayListOf("仅仅了解", "2024", "2025", "2026", "2027", "2028", "2029", "2030", "2031", "2032")
        /**
         * Pass-rate choices shown in the second mode dialog; each entry is parsed as an integer
         * before it is sent.
         */
        val tgZqlList = listOf("60","70","80","90","100")
    }

    /**
     * Handles results delivered as an ActivityResult; only FINISH is acted on here.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == FINISH) {
            finish()
        }
    }

    /**
     * Wires each profile row to its screen or action, then sets the avatar switch and selector row
     * from the stored flag.
     */
    override fun initClick() {
        binding!!.mineRlInvitation.setOnClickListener {
            readyGo(AcquireBindActivity::class.java)
        }
        binding!!.mineRlAddress.setOnClickListener {
            readyGo(AddressListActivity::class.java)
        }
        binding!!.mineRlHobby.setOnClickListener {
            showDialogLoading()
            model.getHobbyList()
        }
        binding!!.mineRlPw.setOnClickListener {
            readyGo(ResetPasswordActivity::class.java)
        }

        binding!!.userLogout.setOnClickListener {
            logout()
        }
        binding!!.userHead.setOnClickListener {
            changeUserHead()
        }
        binding!!.mineRlName.setOnClickListener {
            changeUserName()
        }
        binding?.mineQuestion?.setOnClickListener {
            val bundle = Bundle().apply {
                putString("title", "PK记录")
            }
            readyGo(PkResultActivity::class.java, bundle)
        }
        binding!!.mineCollectQuestion.setOnClickListener {
            val bundle = Bundle().apply {
                putString("title", "收藏本")
            }
            readyGo(CollectQuestionActivity::class.java, bundle)
        }
        binding!!.mineErrorQuestion.setOnClickListener {
            val bundle = Bundle().apply {
                putString("title", "错题本")
            }
            readyGo(ErrorQuestionActivity::class.java, bundle)
        }
        binding!!.mineUserAgreement.setOnClickListener {
            val bundle = Bundle().apply {
                putString(
                    "url",
                    "http://www.pklibrary.example/resources/app/pkUser1.html"
                )
            }
            readyGo(JsWebViewActivity::class.java, bundle)
        }
        binding!!.minePrivacyPolicy.setOnClickListener {
            val bundle = Bundle().apply {
                putString(
                    "url",
                    "http://www.pklibrary.example/resources/app/pkUser.html"
                )
            }
            readyGo(JsWebViewActivity::class.java, bundle)
        }
        binding!!.mineRlQk.setOnClickListener {
            selectFkDate()
        }
        binding!!.mineRlBindWx.setOnClickListener {
            bindWx()
        }
        binding!!.fmChangeMode.setOnClickListener {
            changeQuestionMode()
        }
        binding!!.fmCancel.setOnClickListener {
            readyGo(CancelAccountActivity::class.java)
        }
        binding!!.mineRlQxgl.setOnClickListener {
            readyGo(QxglActivity::class.java)
        }
        binding!!.mineRlXyqxcx.setOnClickListener {
            readyGo(SearchUserMessageActivity::class.java)
        }
        binding!!.mineRlCxqx.setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("isMine", true)
            readyGo(CxqxActivity::class.java, bundle)
        }
        binding!!.mineEditPhone.setOnClickListener {
            readyGo(BindPhoneActivity::class.java, BindPhoneActivity.getBundle("NEWBIND"))
        }
        binding!!.fmContactWtfk.setOnClickListener {
            readyGo(WtfkActivity::class.java)
        }
        // Flips the stored avatar flag and shows or hides the selector row and divider to match.
        // It then posts AvatarEvent 1 when the avatar is turned on and 2 when it is turned off, so
        // other EventBus subscribers can react.
        binding!!.avatarSwitch.setOnClickListener {
            val isAvatar = CommonSp.isAvatarShow()
            CommonSp.setAvatarShow(!isAvatar)
            binding!!.consAvatarSelect.visibility = if (!isAvatar) {
                View.VISIBLE
            } else View.GONE
            binding!!.lineAvatar.visibility = if (!isAvatar) {
                View.VISIBLE
            } else View.GONE
            val isWhat = if (!isAvatar) 1 else 2
            EventBus.getDefault().post(AvatarEvent(isWhat))
        }
        binding!!.consAvatarSelect.setOnClickListener {
            readyGo(CompanionActivity::class.java)
        }
        // On start, the selector row and the switch reflect the stored flag.
        val isAvatarShow = CommonSp.isAvatarShow()
        binding!!.consAvatarSelect.visibility = if (isAvatarShow) {
            View.VISIBLE
        } else View.GONE
        binding!!.avatarSwitch.isChecked = isAvatarShow
    }

    /**
     * Free mode sends changeMode("2", 0) at once and records tgZql as "0". Pass mode opens a
     * second list and sends the parsed percent, so picking "90" sends changeMode("1", 90). Any
     * other answer only clears ztms and sends nothing.
     */
    private fun changeQuestionMode() {
        val list = arrayListOf("通关模式", "自由模式")
        //切换模式
        DialogUtil.showBottomListDialog(
            context,
            "选择模式",
            list,
            object : DialogItemClickListener {
                override fun confirm(result: String) {
                    if (result == list[1]) {
                        ztms = "2"
                        tgZql = "0"
                        showDialogLoading()
                        model.changeMode(ztms!!, 0)
                    } else if (result == list[0]) {
                        ztms = "1"
                        DialogUtil.showBottomListDialog(
                            context,
                            "选择通关正确率",
                            tgZqlList,
                            object : DialogItemClickListener {
                                override fun confirm(result: String) {
                                    showDialogLoading()
                                    tgZql = result
                                    // The entries come from tgZqlList, so parseInt turns "60" into
                                    // 60, and so on.
                                    model.changeMode(ztms!!, if (result != null) Integer.parseInt(
                                        result
                                    ) else 100)
                                }

                            }
                        )
                    } else {
                        ztms = ""
                    }
                }

            })
    }

    /**
     * The label changes as soon as the user picks, before the server answers. The first entry is
     * sent as "-1" and every other entry is sent as its year text.
     */
    private fun selectFkDate() {
        //选择法考时间
        DialogUtil.showBottomListDialog(
            context,
            "选择法考时间",
            yearList,
            object : DialogItemClickListener {
                override fun confirm(result: String) {
                    binding?.mineTvQk?.text = result!!
                    val res = if (result == yearList[0]) "-1" else result
                    //修改法考时间
                    model.addYear(res)
                }

            }
        )
    }

    /**
     * 修改名称
     */
    private fun changeUserName() {
        // The dialog starts with the current name filled in; an empty answer is rejected here and
        // never reaches the view-model.
        DialogUtil.showEditDialog(
            context, "请输入新的名字", binding?.userName?.text?.toString(), object :
                DialogItemClickListener {
                override fun confirm(result: String) {
                    if (result.isNullOrEmpty()) {
                        showToast("新名字不能为空")
                    } else {
                        showDialogLoading()
                        model.ncNameSubmit(result)
                    }
                }
            }
        )
    }

    /**
     * 修改头像
     */
    private fun changeUserHead() {
        // The camera path needs both CAMERA and WRITE_EXTERNAL_STORAGE, while the gallery path
        // asks only for storage.
        val list = listOf("拍照", "相册")
        DialogUtil.showBottomListDialog(
            this,
            "请选择",
            list,
            object : DialogItemClickListener {
                override fun confirm(result: String) {
                    if (result == "拍照") {
                        this@UserActivity.startRequestPermissions(
                            content = "为了能正常更换头像，我们需要您授予使用相机、访问相册以及访问本地数据的权限。",
                            permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ) {
                            // The callback gets one boolean for each requested permission; the
                            // first false shows the reason and stops before the camera opens.
                            for (values in it.values) {
                                if (!values) {
                                    showToast(
                                        "为了能正常更换头像，我们需要您授予使用相机、访问相册以及访问本地数据的权限。"
                                    )
                                    return@startRequestPermissions
                                }
                            }
                            // 所有权限都已授予后只打开一次相机
                            if (it.isNotEmpty()) {
                                cameraTask()
                            }
                        }
                    } else {
                        this@UserActivity.startRequestPermissions(
                            content = "为了能正常更换头像，我们需要您授予使用相机、访问相册以及访问本地数据的权限。",
                            permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        ) {
                            // Picking from the gallery needs no permission, so it opens whatever
                            // the answer.
                            openPhoto()
                        }
                    }
                }

            }
        )
    }

    /**
     * 退出登录dialog
     */
    private fun logout() {
        // Only the confirm entry triggers the logout request; the cancel entry just closes the
        // list.
        val list = listOf("取消", "确定")
        DialogUtil.showBottomListDialog(
            this, "您确定退出当前用户登录吗?", list, object : DialogItemClickListener {
                override fun confirm(result: String) {
                    if (result == "确定") {
                        //退出登录接口
                        showDialogLoading()
                        model.logout()
                    }
                }

            }
        )
    }

    /**
     * 绑定微信
     */
    private fun bindWx() {
        //用户已经绑定微信先提示
        val userInfo = SharePreferencesUtil.getUserInfoBean(context)
        // If a wx id is already cached, a warning dialog comes first and binding starts only on
        // confirm; otherwise binding starts straight away.
        if (!TextUtils.isEmpty(userInfo?.wechatId)) {
            DialogUtil.show2ButtonDialog(
                context,
                "更换微信后\n将无法使用当前微信登录",
                "取消",
                "更换微信",
                object : DialogUtil.DialogClickListener {
                    override fun confirm() {
                        WxUtil.bindWithWxToken(context)
                    }

                    override fun cancel() {
                    }
                })
        } else {
            WxUtil.bindWithWxToken(context)
        }
    }

    /**
     * 相机权限
     */
    @AfterPermissionGranted(RC_CAMERA_PERM)
    fun cameraTask() {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            openCamera()
        } else {
            // Asks through EasyPermissions with RC_CAMERA_PERM. Because of
            // @AfterPermissionGranted, EasyPermissions calls cameraTask again once every
            // permission is granted, and the result reaches it through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.rationale_camera),
                RC_CAMERA_PERM,
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * 打开相册选择图片
     */
    fun openPhoto() {
        // Opens any app that can return an image; the chosen URI comes back in onActivityResult
        // under CODE_GALLERY_REQUEST.
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(intent, CODE_GALLERY_REQUEST)
    }

    /**
     *  相册权限
     */
    @AfterPermissionGranted(RC_LOCATION_CONTACTS_PERM)
    fun photoTask() {
        // Have permission, do the thing!
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Same pattern as cameraTask with RC_LOCATION_CONTACTS_PERM: it opens the gallery
            // directly when storage access is held, and otherwise requests it and runs again after
            // the grant.
            openPhoto()
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(
                this,
                getString(R.string.rationale_photo),
                RC_LOCATION_CONTACTS_PERM,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // The camera writes to one fixed file in the app's pictures folder, and each shot replaces
        // the previous one. The result branch finds the photo by rebuilding this same path.
        val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_FILE_NAME)
        if (hasSdcard()) {
            // From Android N on, a FileProvider content URI with the authority
            // "<packageName>.fileprovider" is used, and the read grant below lets the camera app
            // access it; older versions use a plain file URI.
            val imageUri: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
            } else {
                Uri.fromFile(file)
            }
            println("asdaaa --> imageUri = $imageUri")
            //兼容android7.0 使用共享文件的形式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            startActivityForResult(intent, CODE_CAMERA_REQUEST)
        } else {
            showToast("没有SDCard!")
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes results to EasyPermissions so it can rerun the @AfterPermissionGranted methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        println("asdaaaa --> requestCode = $requestCode , resultCode = $resultCode")
        // A cancel from any of the three requests returns here, so the super call at the end is
        // skipped in that case.
        if (resultCode == Activity.RESULT_CANCELED) return
        when (requestCode) {
            CODE_GALLERY_REQUEST -> {
                val uri = intent?.data
                // The gallery's URI goes straight to cropping, with no rotation step.
                startPhotoZoom(uri!!)
            }

            CODE_CAMERA_REQUEST -> {
                val tempFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_FILE_NAME)
                // 判断存储卡是否可用，存储照片文件
                if (hasSdcard()) {
                    val file = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), IMAGE_FILE_NAME)
                    // Reads the EXIF angle of the photo the camera just wrote.
                    var degree = getBitmapDegree(file.absolutePath)
                    // A zero angle means the file is already upright and is cropped as is.
                    // Otherwise it is decoded, rotated and written back over the same file, and the
                    // crop starts from that file.
                    if (degree != 0) {
                        val bitmap: Bitmap = BitmapFactory.decodeFile(file.path)
                        val reviewPicture = rotateBitmap(degree, bitmap)
                        // Writes the rotated bitmap back as a JPEG at quality 100, so the crop
                        // reads an upright image.
                        file.outputStream().use { reviewPicture.compress(Bitmap.CompressFormat.JPEG, 100, it) }
                        val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            FileProvider.getUriForFile(this, "${packageName}.fileprovider", file)
                        } else {
                            Uri.fromFile(file)
                        }
                        startPhotoZoom(uri)
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            startPhotoZoom(FileProvider.getUriForFile(this, "${packageName}.fileprovider", tempFile))
                        } else {
                            startPhotoZoom(Uri.fromFile(tempFile))
                        }
                    }
                } else {
                    showToast("没有SDCard!")
                }
            }

            // The crop has finished writing its output, so the result is uploaded.
            CODE_RESULT_REQUEST -> setImageToView()
        }
        super.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private fun setImageToView() {
        // On Android R and later the crop output is at CropUtil.uri, so it is first turned into a
        // file with CropUtil.getCropFile; below R, the file created in startPhotoZoom is uploaded
        // directly. If imageCropFile is null, nothing happens. Any exception hides the loading
        // dialog and shows a retry message.
        try {
            println("asdaaaa --> 准备上传")
            if (imageCropFile != null) {
                showDialogLoading()
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (CropUtil.uri != null) {
                        imageCropFile = CropUtil.getCropFile(this, CropUtil.uri)
                        showDialogLoading()
                        model.iconSubmit(imageCropFile!!)
                    }
                } else {
                    model.iconSubmit(imageCropFile!!)
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            hideDialogLoading()
            showToast("操作失败，请稍候再试")
        }
    }

    /**
     * 旋转图片
     */
    fun rotateBitmap(angle: Int, bitmap: Bitmap): Bitmap {
        //旋转图片 动作
        val matrix = Matrix();
        // Rotates about the origin; createBitmap then shifts the result into its new bounds, so a
        // 4000x3000 image turned by 90 comes back as 3000x4000, with filtering on.
        matrix.setRotate(angle.toFloat());
        // 创建新的图片
        val resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true);
        return resizedBitmap;
    }

    /**
     * 读取图片属性：旋转的角度
     */
    fun getBitmapDegree(path: String?): Int {
        // Maps only the three plain rotation tags to 90, 180 or 270. Every other tag, a missing
        // tag, a null path and any IOException give 0, and 0 makes the caller skip rotation.
        var degree = 0
        if (path != null) {
            try {
                // 从指定路径下读取图片，并获取其EXIF信息
                val exifInterface = ExifInterface(path)

                // 获取图片的旋转信息
                val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> degree = 90;
                    ExifInterface.ORIENTATION_ROTATE_180 -> degree = 180;
                    ExifInterface.ORIENTATION_ROTATE_270 -> degree = 270;
                }
            } catch (e: IOException) {
                e.printStackTrace();
            }
        }
        return degree;

    }

    /**
     * 裁剪图片方法实现
     */
    fun startPhotoZoom(uri: Uri) {
        //寻找文件
        imageCropFile = CropUtil.createImageFile(this, true)

        //setDataAndType请求图片数据,三种图片：image/+png,jpeg,gif等,"image/*"则是所有类型的图片
        val intent = Intent("com.android.camera.action.CROP")
        //兼容android7.0 使用共享文件的形式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The crop app gets read access to the content URIs used from Android N on.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.setDataAndType(uri, "image/*")

        //crop 是否支持裁剪,true代表支持
        intent.putExtra("crop", "true");
        //aspectx，aspecty裁剪框比例
        intent.putExtra("aspectX", 1);
        // A 1:1 aspect ratio together with a 200x200 output gives a square avatar.
        intent.putExtra("aspectY", 1);
        intent.putExtra("scale", true);
        //outputx，outputy裁剪图片大小
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        // From Android R on, the crop writes to CropUtil.uri instead of a file URI; setImageToView
        // reads from the matching place for each version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, CropUtil.uri)
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageCropFile))
        }
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        // return-data set to false means the image comes back only through the output target, not
        // in the result intent.
        intent.putExtra("noFaceDetection", true);
        //return-data  裁剪后是否返回数据
        intent.putExtra("return-data", false);

        // The result arrives as CODE_RESULT_REQUEST, which leads to setImageToView.
        startActivityForResult(intent, CODE_RESULT_REQUEST);
    }

    /**
     * @return 返回缓存目录下hd文件夹的路径
     */
    private fun getSDPath(): String {
        // Returns cacheDir/hd/ with a trailing slash and creates the folder if it is missing. If a
        // writable plain file already has that name, it is deleted and a folder is made in its
        // place.
        var sdDir: File? = null
        sdDir = cacheDir
        sdDir = File(sdDir, "/hd/")
        if (!sdDir!!.exists()) {
            sdDir.mkdirs()
        } else if (!sdDir.isDirectory && sdDir.canWrite()) {
            sdDir.delete()
            sdDir.mkdirs()
        }
        println("asdaa --> sdDir = ${sdDir.exists()} , sdDir = ${sdDir.absolutePath}")
        return sdDir.absolutePath + "/"
    }

    /**
     * 判断是否有SDCard
     */
    private fun hasSdcard(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /**
     * Inflates the layout binding for the base type.
     */
    override fun getViewBinding() = ActivityMineBinding.inflate(layoutInflater)

    /**
     * Names the view-model class for the base type to create.
     */
    override fun getViewModel() = UserActivityViewModel::class.java
}
