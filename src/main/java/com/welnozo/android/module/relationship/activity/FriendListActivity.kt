/*
 * Shows the signed-in user's friends as a list grouped by each friend's pinyin label, with a side
 * index bar and a search box that reloads the list. onCreate builds the shared list, adapter and
 * header decoration, wires the views and listeners, then calls refresh, which shows loading and
 * requests friends filtered by the search text. On success the results are sorted into the shared
 * friends list, the index bar labels and indexMap are rebuilt from that sorted list, and the
 * adapter is notified; on failure an error view offers a retry. The friends list is a single
 * instance read by the adapter, the decoration, the item click, the index bar and the scroll
 * listener, so it is only ever refilled in place.
 */
package com.welnozo.android.module.relationship.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.welnozo.android.App
import com.welnozo.android.R
import com.welnozo.android.adapter.FriendListAdapter
import com.welnozo.android.function.addition.UserAccountManager
import com.welnozo.android.function.business.base.OnItemClickListener
import com.welnozo.android.function.business.web.WebActivity
import com.welnozo.android.request.bean.BaseDataRequestInfo
import com.welnozo.android.request.bean.BaseResutInfo
import com.welnozo.android.request.newbean.Friend
import com.welnozo.android.request.param.RelationParam
import com.welnozo.android.request.rxandroid.BaseSubscriber
import com.welnozo.android.utils.DensityUtils
import com.welnozo.android.utils.KeyboardUtils
import com.welnozo.android.utils.ResourceUtils
import com.welnozo.android.utils.comparator.FriendListComparator
import com.welnozo.android.widget.ClearEditText
import com.welnozo.android.widget.DataEmptyView
import com.welnozo.android.widget.OKIndexView
import com.welnozo.android.widget.StatusView
import com.welnozo.android.widget.indexBar.decoration.GroupListener
import com.welnozo.android.widget.indexBar.decoration.SectionDecoration
import com.welnozo.android.widget.supertextview.SuperTextView
import com.welnozo.android.widget.swipeback.SwipeBackActivity

class FriendListActivity:SwipeBackActivity(){

    /**
     * Rebuilt from scratch by getIndexData on every load; an index bar tag that has no key here
     * does nothing when selected.
     */
    private var indexMap = HashMap<String,Int>()//map里面的index是对应排好序的数据中该索引第一次出现的位置

    //绘制分组标题
    private lateinit var decoration: SectionDecoration

    /**
     * Created once in initVar and handed to the adapter, so later loads must clear and refill this
     * same list instead of assigning a new one, or the adapter would keep showing the old data.
     */
    private lateinit var friends : ArrayList<Friend>
    private lateinit var friendListAdapter: FriendListAdapter
    /**
     * Kept as a field so the index bar handler can scroll it directly with
     * scrollToPositionWithOffset.
     */
    private var layoutManager = LinearLayoutManager(this)
    //搜索关键字
    private var keyWord = ""


    companion object {
        /**
         * With a null context the safe call skips startActivity, so nothing is opened.
         */
        fun start(context: Context?) {
            val intent = Intent(context, FriendListActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.relation_activity_friend_list
    }

    /**
     * initVar must come before initView and registerEvent, because both use friendListAdapter,
     * which is lateinit and only assigned in initVar.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initVar()
        initView()
        registerEvent()
        refresh(true,false)
    }




    private fun initVar(){
        friends = ArrayList()
        friendListAdapter = FriendListAdapter(this@FriendListActivity, friends)
        // The group name for each row is read by position from friends at draw time, so headers
        // follow whatever sorted order friends currently holds.
        decoration = SectionDecoration(object: GroupListener{
            override fun getGroupName(position: Int): String {
                return friends[position].pinyin
            }
        })
                .apply {
                    setTextSize(DensityUtils.dp2px(15f))
                    setTextColor(ResourceUtils.getColor(R.color.font_c1))
                    setBackgroundColor(ResourceUtils.getColor(R.color.color_eeeff0))
                    setHeight(DensityUtils.dp2px(30f))
                    setPaddingLeft(DensityUtils.dp2px(18f))
                }
        // The decoration is attached only here, once per activity, so reloads reuse it instead of
        // stacking more copies.
        findViewById<RecyclerView>(R.id.recycler_view).addItemDecoration(decoration)
    }

    private fun initView(){

        //更改标题
        val tv = findViewById<TextView>(R.id.tv_title)
        tv.text = "我的好友"

        val vDivider = findViewById<View>(R.id.v_divider)
        // The divider under the title is hidden for this screen.
        vDivider.visibility = View.GONE

        findViewById<RecyclerView>(R.id.recycler_view).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recycler_view).adapter = friendListAdapter

    }

    private fun registerEvent(){

        findViewById<RelativeLayout>(R.id.tool_bar_btn_back).setOnClickListener {
            onBackPressed()
        }


        // The lambda ignores the action id and key event, so any editor action hides the keyboard
        // and reloads with the loading view; returning true consumes the action.
        findViewById<ClearEditText>(R.id.et_search).setOnEditorActionListener{ _,_,_->

            KeyboardUtils.hideSoftInput(this@FriendListActivity)
            refresh(true,false)
            true
        }

        friendListAdapter.addOnItemClickListener(object:OnItemClickListener{
            override fun onItemClick(position: Int, itemView: View?) {

                // Opens the personal page of the tapped friend, built from the current account's
                // invitation code and that friend's uid.
                WebActivity.startNormal(this@FriendListActivity,"个人主页",
                        RelationParam.getPersonalIndex(UserAccountManager.getInstance().invitationCode,friends[position].uid))
            }
        })

        // While a tag is being selected, the list scrolls to the first row carrying that tag and a
        // hint shows the tag; once selection ends the hint is hidden again.
        findViewById<OKIndexView>(R.id.index_view).addOnSelectedListener(object :OKIndexView.OnSelectedListener{
            override fun onSelected(tag: String, index: Int, ended: Boolean) {

               if(ended){//选择结束
                   findViewById<SuperTextView>(R.id.stv_hint_text)
                           .visibility = View.GONE
               }else{
                   //选中了list 中的某一个
                   val position = indexMap[tag]
                   position?.let{

                       if(it >= 0 && index < friends.size){
                           // An offset of 0 puts the first friend of the selected group at the
                           // very top of the list.
                           layoutManager.scrollToPositionWithOffset(it,0)
                       }

                       findViewById<SuperTextView>(R.id.stv_hint_text).text = tag
                       findViewById<SuperTextView>(R.id.stv_hint_text).visibility = View.VISIBLE
                   }
               }

            }
        })

        // Keeps the index bar in step with manual scrolling: each scroll state change selects the
        // label of the first visible row, e.g. labels A, A, B with row 2 first visible selects B.
        findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(object :RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                    val layoutManager = recyclerView?.layoutManager
                    if(layoutManager!= null && layoutManager is LinearLayoutManager){
                        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                        // findFirstVisibleItemPosition gives a negative value when nothing is
                        // shown, so the bounds check avoids indexing an empty list.
                        if(firstVisibleItem>=0 && firstVisibleItem < friends.size){
                            //同步索引栏的选中项
                            findViewById<OKIndexView>(R.id.index_view).setSelectedText(friends[firstVisibleItem].pinyin)

                        }
                }

            }
        })
    }

    private fun testing(){

        var testing = ArrayList<Friend>()

        testing.add(Friend("草帽海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","路飞","船长",""))
        testing.add(Friend("草帽海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","索隆","剑士",""))
        testing.add(Friend("草帽海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","山治","厨子",""))
        testing.add(Friend("草帽海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","娜美","航海士",""))
        testing.add(Friend("草帽海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","乔巴","船医",""))
        testing.add(Friend("草帽海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","弗兰基","基佬王",""))
        testing.add(Friend("草帽海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","乌索普","狙击手",""))
        testing.add(Friend("草帽海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","布鲁克","音乐家",""))
        testing.add(Friend("草帽海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","罗宾","图书管理员",""))
        testing.add(Friend("草帽海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","甚平","掌舵",""))
        testing.add(Friend("红发海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","香克斯","船长",""))
        testing.add(Friend("红发海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","贝克曼","副船长",""))
        testing.add(Friend("红发海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","耶稣布","狙击手",""))
        testing.add(Friend("红心海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","罗","船长",""))
        testing.add(Friend("红心海贼团","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","贝波","宠物",""))
        testing.add(Friend("海军总部","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","可比","中校",""))
        testing.add(Friend("海军总部","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","卡普","中将",""))
        testing.add(Friend("海军总部","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","黄猿","大将",""))
        testing.add(Friend("海军总部","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","青牛","大将",""))
        testing.add(Friend("海军总部","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","藤虎","大将",""))
        testing.add(Friend("????","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","???","????",""))
        testing.add(Friend("????","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","007","007",""))
        testing.add(Friend("????","http://img2.imgtn.bdimg.com/it/u=1986095063,1584068523&fm=26&gp=0.jpg","","￥qwerwqewe","",""))


        onFriendListRequestSuccess(testing)
    }

    /**
     * showWaiting opens a blocking wait dialog and showLoading fills the status view; both are
     * closed by onFriendListRequestSuccess.
     */
    private fun refresh(showLoading:Boolean,showWaiting:Boolean){
        if(showWaiting){
            showWaitDialog()
        }
        if(showLoading){
            findViewById<StatusView>(R.id.status_view).showLoading()
        }
        requestFriendList()
    }

    private fun requestFriendList() {

        // The current text of the search box is read on every request, so a retry or reload always
        // uses what is typed now.
        keyWord = findViewById<ClearEditText>(R.id.et_search).text.toString()

        App.getInstance().kuaiGeApi.getFriendList(RelationParam.getFriendList(keyWord))
                .compose(App.getInstance().applySchedulers())
                .subscribe(object : BaseSubscriber<BaseDataRequestInfo<List<Friend>>>() {
                    override fun onSuccess(resp: BaseDataRequestInfo<List<Friend>>?) {

                        // A missing response or missing data arrives as null and is handled as an
                        // empty list.
                        onFriendListRequestSuccess(resp?.data)
                    }

                    override fun onFailed(resp: BaseResutInfo?) {
                       onFriendListRequestFailed(resp?.msg)
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // Passing an empty message means no toast is shown for a thrown error, but
                        // the error view with retry still appears.
                        onFriendListRequestFailed("")
                    }
                })
    }

    /**
     * Both branches leave friends, the adapter and the index bar in agreement, so no earlier
     * result stays visible.
     */
    private fun onFriendListRequestSuccess(resp:List<Friend>?){
        dismissWaitDialog()
        findViewById<StatusView>(R.id.status_view).hide()

        if(resp == null || resp.isEmpty()){
            findViewById<DataEmptyView>(R.id.data_empty_view).show("你还没有添加过好友哦")
            friends.clear()
            friendListAdapter.notifyDataSetChanged()

            // With an empty list this sets no labels and clears indexMap, so stale tags cannot
            // scroll into rows that are gone.
            findViewById<OKIndexView>(R.id.index_view).setTextList(getIndexData(friends))

        }else{

            sort(resp)
            // This must run after sort, because the positions stored in indexMap are indices into
            // the sorted friends list.
            findViewById<OKIndexView>(R.id.index_view).setTextList(getIndexData(friends))
            friendListAdapter.notifyDataSetChanged()
            findViewById<DataEmptyView>(R.id.data_empty_view).hide()
        }
    }

    /**
     * Only a non-null, non-empty message is shown as a toast; the retry button on the error view
     * runs the same refresh as the first load.
     */
    private fun onFriendListRequestFailed(msg:String?){

        msg?.let {
            if(it.isNotEmpty()){
                showToast(it)
            }
        }

        findViewById<StatusView>(R.id.status_view).showError ( object: StatusView.Button.OnClickListener {
            override fun onClick() {
                refresh(true,false)
            }
        })
    }

    //获取用于展示的索引数据
    private fun getIndexData(data:List<Friend>): MutableList<String> {
        // Walks the list in order and keeps only the first row seen for each label, e.g. labels A,
        // A, B, C, C give the list [A, B, C] and indexMap {A=0, B=2, C=3}.
        var indexData:MutableList<String> = mutableListOf()
        indexMap.clear()
        for(i in 0 until data.size){
            var curLabel = data[i].pinyin
            // Labels appear in the bar in the order they first occur in data, so the bar follows
            // the sort order of the list passed in.
            if(!indexMap.containsKey(curLabel)){
                indexData.add(curLabel)
                indexMap[curLabel] = i
            }
        }

        return indexData
    }

    /**
     * The incoming list is copied into friends rather than kept, preserving the single shared
     * instance, and the row order comes entirely from FriendListComparator.
     */
    private fun sort(data:List<Friend>){
        friends.clear()
        friends.addAll(data)
        friends.sortWith(FriendListComparator())
    }




}
