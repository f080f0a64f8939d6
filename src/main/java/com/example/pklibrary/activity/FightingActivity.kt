/*
 * Runs one two-player quiz match from matchmaking to the result screen, driven by messages on a
 * web socket. A token from the view model opens the socket. Then a match message (state 2) plays
 * the ready animation, and start() sends state 100. When state 100 comes back, nextQuestion()
 * shows questions one by one. For each question, the player's answer and the opponent's state-101
 * answer are combined, and whichever arrives second moves on to the next question. After the last
 * question, or when the socket closes with code 1002, pkFinish() shows the result, sends state 3
 * and closes the socket two seconds later.
 */
package com.example.pklibrary.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.example.pklibrary.R
import com.example.pklibrary.adapter.OptionAdapter
import com.example.pklibrary.base.BaseActivity
import com.example.pklibrary.bean.PkEndMsgBean
import com.example.pklibrary.bean.PkMessageBean
import com.example.pklibrary.bean.PkMessageBean.UserMsg
import com.example.pklibrary.databinding.ActivityFightingBinding
import com.example.pklibrary.databinding.ItemFightingFightBinding
import com.example.pklibrary.databinding.ItemFightingMatchingBinding
import com.example.pklibrary.databinding.ItemFightingReadyBinding
import com.example.pklibrary.http.WebSocketUtil
import com.example.pklibrary.interfac.DialogItemClickListener
import com.example.pklibrary.interfac.OnItemClickListener
import com.example.pklibrary.interfac.PkWebSocketListener
import com.example.pklibrary.utils.AnimationUtil
import com.example.pklibrary.utils.CommonUtils
import com.example.pklibrary.utils.DialogUtil
import com.example.pklibrary.utils.ItemDecorationTop
import com.example.pklibrary.utils.JsonUtil
import com.example.pklibrary.utils.PkRobotUtil
import com.example.pklibrary.utils.SnackBarUtils
import com.example.pklibrary.utils.TimeUtil
import com.example.pklibrary.utils.WxUtil
import com.example.pklibrary.viewmodel.FightingViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Switches between three included layouts (matching, ready, fight) by visibility. Scores, the
 * question index and the opponent's latest answer live in fields that the socket callbacks, the
 * timer and the option adapter all share.
 */
class FightingActivity :
    BaseActivity<ActivityFightingBinding, FightingViewModel>() {
    companion object {
        const val ID_LAW = "lawId"
    }

    /**
     * These bindings are set in initViewAndData() and are used with !! afterwards, so they must be
     * assigned before initClick() or any socket message runs.
     */
    private var matchBinding: ItemFightingMatchingBinding? = null
    var readyBinding: ItemFightingReadyBinding? = null
    var fightBinding: ItemFightingFightBinding? = null
    var webSocketManager: WebSocketUtil? = null
    /**
     * Set by the first state-100 message, so repeated start messages do not launch the question
     * loop twice.
     */
    var isStart = false
    /**
     * Seconds left on the current question, as reported by the timer; it feeds the score formula
     * in the option click handler.
     */
    var currentTime: Int = 0
    /**
     * Seconds per question; the state-2 message replaces it with its countDown value, so 10 only
     * holds until then.
     */
    var duringTime: Int = 10
    private var userScore = 0
    private var otherScore = 0
    /**
     * Counts questions already shown. It is incremented as soon as a question is displayed, so
     * during answering the current question is at questionIndex - 1.
     */
    private var questionIndex = 0
    /**
     * The opponent's (or robot's) answer to the current question; null means it has not arrived
     * yet. nextQuestion() resets it.
     */
    var userMsg: PkMessageBean.UserMsg? = null
    private var lawId = ""
    private val adapter = OptionAdapter()
    private val timeUtil = TimeUtil()
    var pkMessageBean: PkMessageBean? = null
    var pkRobotUtil: PkRobotUtil? = null
    /**
     * Set when the user cancels matching, so a token that arrives later no longer opens a socket.
     */
    private var isFinish = false
    /**
     * Every answer the player gives, in order; it is sent in the end-of-match message.
     */
    var userMsgList = ArrayList<UserMsg>()

    override fun getViewBinding(): ActivityFightingBinding =
        ActivityFightingBinding.inflate(layoutInflater)

    override fun getViewModel(): Class<FightingViewModel> =
        FightingViewModel::class.java

    override fun initModel() {
        // The token arrives asynchronously after loadUserToken(); an empty or null token ends the
        // screen instead of connecting.
        model.userToken.observe(this@FightingActivity, {
            if (isFinish)
                return@observe
            if (it.isNullOrEmpty()) {
                showToast("匹配失败")
                cancelWebSocket()
            } else
                initSocket(it)
        })
    }

    /**
     * Used only against a robot opponent. The robot's simulated answer is packed as a state-101
     * message and sent with the names taken from the match message.
     */
    private val robotResultListener = object : PkRobotUtil.OnRobotResultListener {
        override fun robotResultListener(isRight: Boolean, endTime: Int) {
            userMsg = UserMsg().apply {
                this.isRight = isRight
                if (this.isRight == true) {
                    // Scored on the robot's own time left: with duringTime 10 and endTime 3,
                    // 50 * 7 / 10 + 50 = 85. A wrong answer keeps the default score.
                    score = 50 * (duringTime - endTime) / duringTime + 50
                }
            }
            val message = PkMessageBean().apply {
                // In state 2 with a robot, to was set equal to username, so this message is
                // addressed to the player's own name.
                this.username = pkMessageBean!!.username
                this.to = pkMessageBean!!.to
                this.pkState = "101"
                this.userMsg = this@FightingActivity.userMsg
            }
            webSocketManager?.sendMessage(
                JsonUtil.toJson(
                    JsonUtil.moshi.adapter(PkMessageBean::class.java),
                    message,
                    ""
                )
            )
        }
    }

    /**
     * The timer counts down from duringTime. When it ends, an unfinished question is closed
     * through the adapter, which is the same path the confirm button takes.
     */
    private val timerListener = object : TimeUtil.TimerListener {
        override fun nextTime(time: Int) {
            currentTime = time
            fightBinding?.fightingTime?.text = "$currentTime"
        }

        override fun stop() {
        }

        override fun end() {
            if (!adapter.isComplete())
                adapter.finishQuestion()
        }
    }

    private val webSocketListener = object : PkWebSocketListener {
        override fun onOpen(handshakedata: Any) {
        }

        override fun onMessage(message: String) {
            // Parsing and state handling run inside viewModelScope, so the view updates below
            // happen on the main dispatcher and not on the socket's thread. A message that fails
            // to parse becomes null and matches no branch.
            model.viewModelScope.launch {
                val jsonAdapter = JsonUtil.moshi.adapter(PkMessageBean::class.java)
                val bean = try {
                    jsonAdapter.fromJson(message ?: "")
                } catch (e: Exception) {
                    println("################################################")
                    e.printStackTrace()
                    println("################################################")
                    null
                }
                when (bean?.pkState) {
                    "1" -> {
                    }
                    "2" -> {
                        // State 2 is the match message. Its from field becomes this player's
                        // username, and the bean is kept as the source of names, images, questions
                        // and group id for the rest of the match.
                        pkMessageBean = bean
                        pkMessageBean?.username = pkMessageBean?.from
                        if (TextUtils.equals(pkMessageBean?.toType, "2")) {
                            // precision is a percentage string, for example "70" gives the robot a
                            // 0.7 chance. A missing value defaults to 50; a non-numeric one throws
                            // here.
                            val rightPersent = (pkMessageBean?.precision ?: "50").toInt()
                            pkRobotUtil =
                                PkRobotUtil(rightPersent / 100.0f, robotResultListener)
                            // Against a robot, outgoing messages are addressed back to the
                            // player's own name.
                            pkMessageBean?.to = pkMessageBean?.username
                        }
                        // A missing countDown gives 0 seconds, and the score formulas then divide
                        // by zero.
                        duringTime = (pkMessageBean?.countDown ?: "0").toInt()
                        waitStart()
                    }
                    "3" -> showToast("连接已结束")
                    "4" -> {
                        // State 4 ends the match only while a question is on screen. On the ready
                        // or result screens it is ignored.
                        if (fightBinding!!.fightingQuestionRoot.visibility == View.VISIBLE) {
                            showToast("当前pk双方连接异常")
                            cancelWebSocket()
                        }
                    }
                    "100" -> {
                        if (isStart)
                            return@launch
                        isStart = true
                        try {
                            fightBinding?.waiting?.apply {
                                Glide.with(this@FightingActivity)
                                    .load(R.mipmap.img_waiting)
                                    .into(this)
                                visibility = View.GONE
                            }
                        }catch (e:Exception){
                            println("################################################")
                            e.printStackTrace()
                            println("################################################")
                        }

                        // The first question comes from here. Later ones come from setOtherMsg()
                        // or from the option click, whichever sees both answers present.
                        nextQuestion()
                    }
                    "101" -> {
                        fightBinding?.waiting?.visibility = View.GONE
                        // Stores the opponent's answer for this question so the click handler can
                        // tell that the opponent has already answered.
                        userMsg = bean!!.userMsg
                        setOtherMsg()
                    }
                }
            }
        }

        override fun onError(ex: Exception) {
            ex?.printStackTrace()
            // socket callbacks come on OkHttp's thread; closing touches views and LiveData
            runOnUiThread {
                showToast(ex?.toString() ?: "")
                cancelWebSocket()
            }
        }

        override fun onClose(code: Int, reason: String, remote: Boolean) {
            val message = "onClosing --> code:$code,reason:$reason"
            // 1002 ends the match normally and shows the result; 1001 and 4001 are only logged.
            // Any other code shows the reason and closes the screen.
            when (code) {
                1001 -> {
                    println(message)
                }
                1002 -> runOnUiThread { pkFinish() }
                4001 ->
                    reason?.let { println(it) }
                else -> runOnUiThread {
                    showToast(message)
                    cancelWebSocket()
                }
            }
        }

        override fun closeFinish() {
            runOnUiThread { cancelWebSocket() }
        }
    }

    /**
     * Shows the opponent's tick or cross and adds their score. If the player has already finished
     * the question (the adapter is complete), both answers are in, so the next question is
     * scheduled.
     */
    fun setOtherMsg() {
        if (userMsg?.isRight == true)
            fightBinding?.isRight?.setImageResource(R.mipmap.img_right)
        else
            fightBinding?.isRight?.setImageResource(R.mipmap.img_error)
        fightBinding?.isRight?.visibility = View.VISIBLE
        val score = userMsg?.score ?: 0
        otherScore += score
        fightBinding?.fightingScoreOther?.text = "$otherScore"
        if (adapter.isComplete())
            nextQuestion()
    }

    /**
     * Plays three animations in a chain: the user's head slides in from the left, then the
     * opponent's from the right, then the VS image scales. Only the last animation's end calls
     * start(). If an animation throws, the chain stops and start() is never reached.
     */
    fun waitStart() {
        matchBinding!!.root.visibility = View.GONE
        readyBinding!!.root.visibility = View.VISIBLE
        readyBinding!!.readyOtherHead.visibility = View.GONE
        try {
            Glide.with(this)
                .load(pkMessageBean?.loadImage ?: R.mipmap.mine_notice_icon)
                .into(readyBinding!!.readyUserHead)
            Glide.with(this)
                .load(pkMessageBean?.loadImageTo ?: R.mipmap.mine_notice_icon)
                .into(readyBinding!!.readyOtherHead)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            AnimationUtil.translateLeftToSelf(500, readyBinding!!.readyUserHead, object :
                AnimationUtil.OnAnimationEndListener {
                override fun animationEnd() {
                    readyBinding!!.readyOtherHead.visibility = View.VISIBLE
                    AnimationUtil.translateRightToSelf(
                        500,
                        readyBinding!!.readyOtherHead,
                        object : AnimationUtil.OnAnimationEndListener {
                            override fun animationEnd() {
                                AnimationUtil.scaleXAnimation(readyBinding!!.fightingVsImg, object :
                                    AnimationUtil.OnAnimationEndListener {
                                    override fun animationEnd() {
                                        start()
                                    }
                                })
                            }
                        })
                }

            })
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Shows the fight layout and sends state 100 to signal readiness. The question loop begins
     * only when a state-100 message is received. If sending fails, the screen closes.
     */
    fun start() {
        readyBinding!!.root.visibility = View.GONE
        fightBinding!!.root.visibility = View.VISIBLE
        try {
            AnimationUtil.shakeHorizontal(200, 2, fightBinding!!.userHead)
            AnimationUtil.shakeHorizontal(200, 2, fightBinding!!.otherHead)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        fightBinding!!.userName.text = pkMessageBean!!.ncName ?: ""
        fightBinding!!.otherName.text = pkMessageBean!!.ncNameTo ?: ""
        try {
            fightBinding?.userHead?.let {
                Glide.with(this)
                    .load(pkMessageBean?.loadImage ?: R.mipmap.mine_notice_icon)
                    .into(it)
            }
            fightBinding?.otherHead?.let {
                Glide.with(this)
                    .load(pkMessageBean?.loadImageTo ?: R.mipmap.mine_notice_icon)
                    .into(it)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val bean = PkMessageBean()
        bean.username = pkMessageBean!!.username
        bean.to = pkMessageBean!!.to
        bean.pkState = "100"
        try {
            webSocketManager!!.sendMessage(JsonUtil.toJson(JsonUtil.moshi.adapter(PkMessageBean::class.java), bean, ""))
        }catch (e: Exception){
            e.printStackTrace()
            cancelWebSocket()
        }
    }

    /**
     * Can be reached both from the last nextQuestion() and from a 1002 close. The guard returns
     * early once the question area is hidden and the result area is shown, so the result and the
     * state-3 message are produced only once.
     */
    @Synchronized
    private fun pkFinish() {
        if (fightBinding!!.fightingQuestionRoot.visibility == View.GONE) {
            if (fightBinding!!.fightingResultRoot.visibility == View.VISIBLE)
                return
        }
        // Sent before the views change, so the end message carries the scores as they stand now.
        sendFinish()
        fightBinding!!.fightingDetermine.visibility = View.GONE
        fightBinding!!.fightingTime.text = ""
        fightBinding!!.fightingScoreUser.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            resources.getDimension(R.dimen.thirty_five_sp)
        )
        fightBinding!!.fightingQuestionRoot.visibility = View.GONE
        fightBinding!!.fightingResultRoot.visibility = View.VISIBLE
        // Equal scores take the middle branch and leave isWin null.
        var isWin: Boolean? = null
        val text = if (userScore > otherScore) {
            fightBinding!!.fightingTime.setBackgroundResource(R.mipmap.fighting_winner)
            isWin = true
            "你真棒，本次pk中您战胜对手，继续保持呦！"
        } else if (userScore == otherScore) {
            fightBinding!!.fightingTime.setBackgroundResource(R.mipmap.fighting_failer)
            "恭喜您，本次pk中和对手平分秋色，继续加油哦！"
        } else {
            isWin = false
            fightBinding!!.fightingTime.setBackgroundResource(R.mipmap.fighting_failer)
            "很遗憾，本次pk中您略色对手，继续加油哦！"
        }
        fightBinding!!.fightingResultText.text = text
        SnackBarUtils.showExamResult(binding!!.root, text, isWin)
        fightBinding!!.fightingResultRoot.post {
            try {
                AnimationUtil.translateBottomToSelf(500, fightBinding!!.fightingResultRoot)
                AnimationUtil.translateTopToSelf(500, fightBinding!!.fightingTime)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // 发送结束标志
    private fun sendFinish() {
        val bean = PkEndMsgBean()
        if (userScore > otherScore)
            bean.winner = pkMessageBean?.username
        else if (userScore < otherScore)
            bean.winner = if (TextUtils.equals(pkMessageBean?.toType, "2")) "-1" else pkMessageBean?.to
        bean.run {
            username = pkMessageBean?.username
            to = pkMessageBean?.to
            pkState = "3"
            groupId = pkMessageBean?.groupId
            from = pkMessageBean?.from
            setUserMsg(userMsgList)
        }
        webSocketManager?.sendMessage(JsonUtil.toJson(JsonUtil.moshi.adapter(PkEndMsgBean::class.java), bean, ""))

        // Waits two seconds on a background dispatcher before closing on the main thread, which
        // leaves the end message time to go out before the socket is cancelled.
        model.viewModelScope.launch(Dispatchers.Default) {
            delay(2000)
            model.viewModelScope.launch(Dispatchers.Main) {
                cancelWebSocket()
            }
        }
    }

    /**
     * Defers the work by 1 ms for the first question (the adapter is still empty) and by 2000 ms
     * after that, so both answer marks stay visible. The delay is chosen when the method is
     * called, not when the work runs.
     */
    @Synchronized
    fun nextQuestion() {
        fightBinding!!.fightingQuestionRoot.postDelayed({
            userMsg = null
            fightBinding?.isRight?.visibility = View.GONE
            fightBinding?.isRightUser?.visibility = View.GONE
            // Once every question has been shown (for example, 5 questions and the index at 5),
            // the next call ends the match instead of indexing past the list.
            if (pkMessageBean?.questions?.size == questionIndex)
                pkFinish()
            else {
                // Only the first question fades in; later ones flip. Either way, the countdown
                // starts when the animation ends.
                if (adapter.itemCount > 0)
                    fightBinding?.fightingQuestionRoot?.let {
                        try {
                            AnimationUtil.rotateY(500, it, object : AnimationUtil.OnAnimationEndListener {
                                override fun animationEnd() {
                                    timeUtil.timerTask(duringTime, 0)
                                }
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                else
                    fightBinding?.fightingQuestionRoot?.let {
                        try {
                            AnimationUtil.alpha(500, it, object : AnimationUtil.OnAnimationEndListener {
                                override fun animationEnd() {
                                    timeUtil.timerTask(duringTime, 0)
                                }
                            })
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                if (TextUtils.equals(pkMessageBean?.toType, "2"))
                    // The robot starts its own timer with the same duration, so its answer arrives
                    // independently of the player's.
                    pkRobotUtil?.start(duringTime)
                val bean = pkMessageBean!!.questions[questionIndex]
                val buffer = StringBuilder("")
                // XZMS 1 is single choice and hides the confirm button. 2 and 3 allow several
                // options, so the player confirms with the button. Any other value is shown
                // without a type label.
                when (bean.XZMS) {
                    "1" -> {
                        fightBinding!!.fightingDetermine.visibility = View.GONE
                        buffer.append("[单选题]")
                    }
                    "2" -> {
                        fightBinding!!.fightingDetermine.visibility = View.VISIBLE
                        buffer.append("[多选题]")
                    }
                    "3" -> {
                        fightBinding!!.fightingDetermine.visibility = View.VISIBLE
                        buffer.append("[不定项]")
                    }
                    else -> {
                        fightBinding!!.fightingDetermine.visibility = View.GONE
                    }
                }
                fightBinding?.fightingQuestionContent?.apply {
                    text = "$buffer\n${questionIndex + 1}:${bean.CONTENT}"
                }
                adapter.setData(bean)
                // Incremented after setData, so the click handler reads the current question at
                // questionIndex - 1.
                questionIndex++
            }
        }, if (adapter.itemCount == 0) 1L else 2000L)

    }

    private fun initData() {
        model.loadUserToken()
    }

    override fun initClick() {
        matchBinding!!.fightingCancel.setOnClickListener {
            isFinish = true
            // Removing the observer and setting isFinish together keep a late token from opening a
            // socket after the cancel.
            model.userToken.removeObservers(this)
            cancelWebSocket()
        }
        fightBinding!!.fightingDetermine.setOnClickListener {
            adapter.finishQuestion()
        }
        adapter.setOnItemClickListener(object : OnItemClickListener<PkMessageBean.UserMsg> {
            // The answer's score falls with elapsed time: with duringTime 10 and 6 seconds left,
            // 50 * 6 / 10 + 50 = 80. Integer division truncates, and a wrong answer adds nothing.
            override fun itemCLick(view: View?, position: Int?, data: UserMsg) {
                timeUtil.stop()
                data as UserMsg
                if (data.isRight == true) {
                    data.score = 50 * currentTime / duringTime + 50
                    userScore += data.score
                    fightBinding!!.fightingScoreUser.text = "$userScore"
                    fightBinding?.isRightUser?.setImageResource(R.mipmap.img_right)
                } else
                    fightBinding?.isRightUser?.setImageResource(R.mipmap.img_error)
                // Stores elapsed seconds, for example 10 - 6 = 4.
                data.time = "${duringTime - currentTime}"
                data.content = pkMessageBean!!.questions[questionIndex - 1].CONTENT
                data.answer = adapter.getOptions()
                userMsgList.add(data)
                fightBinding?.isRightUser?.visibility = View.VISIBLE
                // Against a robot, nothing is sent because the robot reports through its own
                // listener.
                if (!TextUtils.equals(pkMessageBean?.toType, "2")) {
                    val bean = PkMessageBean()
                    bean.userMsg = data
                    bean.pkState = "101"
                    bean.username = pkMessageBean!!.username
                    bean.to = pkMessageBean!!.to
                    webSocketManager?.sendMessage(
                        JsonUtil.toJson(
                            JsonUtil.moshi.adapter(
                                PkMessageBean::class.java
                            ), bean, ""
                        )
                    )
                }
                // If the opponent's answer is already in, go on; otherwise show the waiting image
                // until state 101 arrives and setOtherMsg() advances.
                if (userMsg != null) nextQuestion()
                else {
                    fightBinding?.waiting?.visibility = View.VISIBLE
                }
            }
        })
        fightBinding!!.fightingContinue.setOnClickListener {
            cancelWebSocket()
        }
        fightBinding!!.fightingGoBack.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("groupId", pkMessageBean?.groupId)
            readyGo(QuestionActivity::class.java, bundle)
        }
        fightBinding!!.fightingShare.setOnClickListener {
            val bottomListData = listOf("取消", "确定")
            DialogUtil.showBottomListDialog(
                this,
                "您确定分享到微信吗?",
                bottomListData,
                object : DialogItemClickListener {
                    override fun confirm(result: String) {
                        if (result == bottomListData[1]) {
                            val saveBitmap = getScreenBitmap()
                            saveBitmap?.let {
                                WxUtil.sharePicture(context, it, 0)
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Captures the whole window from its drawing cache and returns null on failure. The cache is
     * left enabled after the call.
     */
    fun getScreenBitmap(): Bitmap? {
        var bitmap: Bitmap?
        try { //获取窗口的视图
            val decorView = window.decorView
            decorView.isDrawingCacheEnabled = true //启用绘图缓存
            decorView.buildDrawingCache() //强制构建绘图缓存
            //获取绘图缓存
            bitmap = decorView.drawingCache
        } catch (e: Exception) { //捕获异常
            e.printStackTrace()
            bitmap = null
        }
        return bitmap
    }

    /**
     * Without a law id, no socket can be built. cancelWebSocket() with no manager yet reaches its
     * finish branch and closes the screen.
     */
    override fun initIntent(intent: Intent) {
        lawId = intent.getStringExtra(ID_LAW) ?: ""
        if (lawId.isEmpty()) {
            showToast("System error")
            cancelWebSocket()
        }
    }

    private fun initSocket(userToken: String) {
        val buffer = StringBuilder()
        buffer.append("wss:pk.quizhost.example/api/socket/anon/websocket/")
        // The token and law id become path segments, followed by the app version name.
        buffer.append("${userToken}/${lawId}")
        buffer.append("/Android+${CommonUtils.getVersionName(this)}")
        webSocketManager = WebSocketUtil(buffer.toString())
        webSocketManager!!.connect(webSocketListener)
        // The timer listener is only registered here, so the countdown updates nothing until a
        // socket has been created.
        timeUtil.setOnClickListener(timerListener)
    }

    override fun initViewAndData() {
        matchBinding = binding?.itemFightingMatching
        readyBinding = binding?.itemFightingReady
        fightBinding = binding?.itemFightingFight
        // Vertical scrolling is turned off, so all options have to fit the list's height.
        fightBinding!!.fightingQuestionGroup.run {
            layoutManager = object : LinearLayoutManager(this@FightingActivity.context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }
        fightBinding!!.fightingQuestionGroup.addItemDecoration(ItemDecorationTop(resources.getDimension(R.dimen.five).toInt()))
        fightBinding!!.fightingQuestionGroup.adapter = adapter
        fightBinding!!.fightingQuestionGroup.isFocusable = true
        try {
            Glide.with(this)
                .load(R.mipmap.img_fighting_waiting)
                .into(matchBinding!!.userHead)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Starts the token load; everything after that is driven by the observer in initModel().
        initData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // Back is swallowed until the result area is visible, so a match can only be left
                // through the close paths.
                if (fightBinding!!.fightingResultRoot.visibility != View.VISIBLE) {
                    showToast("PK尚未结束")
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onStop() {
        super.onStop()
        // Leaving the screen, even briefly, closes the socket and, through cancelWebSocket(), may
        // finish the activity.
        cancelWebSocket()
    }

    @Synchronized
    fun cancelWebSocket() {
        matchBinding?.fightingCancel?.visibility = View.GONE
        matchBinding?.fightingCancel?.post {
            showToast("正在关闭，请稍候")
            // The second notice is posted only while the activity is not already finishing.
            if (!isFinishing) {
                matchBinding?.fightingCancel?.postDelayed({
                    showToast("正在关闭，请稍候")
                }, 1000)
            }
        }
        model.userToken.removeObservers(this)
        if (webSocketManager?.cancel() == false)
            webSocketManager = null
        else {
            webSocketManager?.setOnListener(null)
            this.finish()
        }
    }
}
