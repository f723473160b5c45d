/*
 * Shows the user's messages in a pull-to-refresh list that fetches 20 at a time, marks a tapped
 * message read and opens its detail, deletes one message on swipe, and deletes all of them after a
 * Snackbar confirmation from the title bar. The activity's messageEntities and the adapter's
 * public messageEntities usually point to the same list: the first load and refresh replace both,
 * and paging appends to it. messageCount holds how many messages are loaded and sets where the
 * next page starts. Swipe deletion and clear-all send two broadcasts, getUnreadMessage and
 * getUnRead.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.personal.MessageEntity;
import com.ralvafen.jxCitizenHouse.core.http.MessageCenterBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.callback.ItemTouchHelperAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.callback.SimpleTouchHelperCallBack;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.MessageDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class MessageActivity extends BaseActivity<MessageDelegate> {

    private MessageAdapter recyclerAdapter;
    /**
     * Number of messages loaded so far; loadMessageList asks the server to start at this value
     * plus one, and every load or clear resets it.
     */
    private int messageCount;
    /**
     * Page size, sent to the server as text ("20") on every list request.
     */
    private final int MESSAGE_EVERY_REQUEST_COUNT = 20;
    private ArrayList<MessageEntity> messageEntities = new ArrayList<>();
    private SimpleTouchHelperCallBack simpleTouchHelperCallBack;
    private ItemTouchHelper itemTouchHelper;
    /**
     * Starts the list screen with no extras.
     */
    public static void actionActivity(Context context){
        Intent intent = new Intent(context,MessageActivity.class);
        context.startActivity(intent);
    }
    @Override
    public void created(Bundle savedInstance) {
        // setLinearLayout runs before the adapter is attached.
        mView.getMessage_recycler().setLinearLayout();
        // The callback passes a swiped message's batch id to removeItem, which sends the delete
        // request.
        recyclerAdapter = new MessageAdapter(R.layout.view_message,messageEntities,new IremoveMessage(){

            @Override
            public void removeMessage(String id) {
                removeItem(id);
            }
        });
        recyclerAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Sets the read flag to "1" before rebinding the row, so onBindData repaints both
                // texts gray. The detail screen then gets that message's type and batch id by the
                // same position.
                recyclerAdapter.messageEntities.get(position).setReadFlag("1");
                recyclerAdapter.notifyItemChanged(position);
                MessageDetailActivity.actionActivity(
                        MessageActivity.this,
                        messageEntities.get(position).getMsgType(),
                        messageEntities.get(position).getMsgBatchId());
            }
        });
        mView.getMessage_recycler().setAdapter(recyclerAdapter);
        mView.getMessage_recycler().getRecyclerView().addItemDecoration(new ItemDivider(this, R.drawable.shape_divider_black));
        mView.getTitleView().setRightTextOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeAllMessage();
            }
        });

        // The swipe helper calls back into the adapter's onItemMove and onItemDismiss.
        simpleTouchHelperCallBack = new SimpleTouchHelperCallBack(recyclerAdapter);
        itemTouchHelper = new ItemTouchHelper(simpleTouchHelperCallBack);
        itemTouchHelper.attachToRecyclerView(mView.getMessage_recycler().getRecyclerView());

        // Loads the first page when the screen is created. Later pages come only from
        // pull-to-refresh and load-more.
        getMessageList();
        mView.getMessage_recycler().setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                refreshMessageList();
            }

            @Override
            public void onLoadMore() {

                loadMessageList();
            }
        });
    }


    private void removeAllMessage(){
        // Nothing is deleted unless the Snackbar's action button is pressed.
        Snackbar.make(mView.getTitleView(),"确定清除消息吗",Snackbar.LENGTH_SHORT).setAction("清除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unread broadcasts go out before the request, whether or not the server then
                // succeeds.
                notifyMessageChanged();
                MessageCenterBiz.removeAllMessage(MessageActivity.this, new MyRequestClient.Callback<NetBaseBean>() {
                    @Override
                    public void onError(NetBaseBean data) {
                        // A failed request shows the empty view without clearing the loaded list.
                        View view = LayoutInflater.from(MessageActivity.this).inflate(R.layout.view_empty_data,null);
                        mView.getMessage_recycler().setEmptyView(view);
                        mView.getMessage_recycler().showEmptyView();
                    }

                    @Override
                    public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                        if(data.isSuccess()){

                            View view = LayoutInflater.from(MessageActivity.this).inflate(R.layout.view_empty_data,null);
                            // The cleared messages leave the lists that clicks and paging use too.
                            messageEntities.clear();
                            messageCount = 0;
                            recyclerAdapter.refreshItems(null);
                            mView.getMessage_recycler().setEmptyView(view);
                            mView.getMessage_recycler().showEmptyView();
                        }else {
                            alert(data.getMessage());
                        }
                    }
                });
            }
        }).show();
    }

    /**
     * Sends the server delete for one batch id. onItemDismiss has already removed the row locally,
     * and neither callback changes the list.
     */
    private void removeItem(String id){
        MessageCenterBiz.deleteMessage(this, id, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void onError(NetBaseBean data) {

            }

            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {

            }
        });
    }


    /**
     * Fetches the first page, starting at "1" with 20 items, and replaces both lists with the
     * result. An empty result shows the empty view instead.
     */
    private void getMessageList(){
        MessageCenterBiz.getMessageList(this, "1", String.valueOf(MESSAGE_EVERY_REQUEST_COUNT), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void onError(NetBaseBean data) {
                View view = LayoutInflater.from(MessageActivity.this).inflate(R.layout.view_empty_data,null);
                mView.getMessage_recycler().setEmptyView(view);
                mView.getMessage_recycler().showEmptyView();
            }

            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if(data.isSuccess()){
                    messageEntities = data.getArrayData("list",MessageEntity.class);
                    if(messageEntities.size()!=0){
                        recyclerAdapter.refreshItems(messageEntities);
                        // Points the adapter's list field at the new list, so later clicks, swipes
                        // and pages work on the same object.
                        recyclerAdapter.messageEntities = messageEntities;
                        // After a first page of 20, messageCount becomes 20 and the next page
                        // starts at 21.
                        messageCount = messageEntities.size();
                    }else {
                        View view = LayoutInflater.from(MessageActivity.this).inflate(R.layout.view_empty_data,null);
                        recyclerAdapter.refreshItems(null);
                        mView.getMessage_recycler().setEmptyView(view);
                        mView.getMessage_recycler().showEmptyView();
                    }
                }else {
                    alert(data.getMessage());
                }
            }
        });
    }

    /**
     * 刷新消息
     */
    private void refreshMessageList(){
        // Same request as the first load. The pull indicator is stopped on both success and error
        // before the result is handled.
        MessageCenterBiz.getMessageList(this, "1", String.valueOf(MESSAGE_EVERY_REQUEST_COUNT), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void onError(NetBaseBean data) {
                mView.getMessage_recycler().setPullLoadMoreCompleted();
            }

            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                mView.getMessage_recycler().setPullLoadMoreCompleted();
                if(data.isSuccess()){
                    messageEntities = data.getArrayData("list",MessageEntity.class);
                    if(messageEntities.size()!=0){
                        recyclerAdapter.refreshItems(messageEntities);
                        recyclerAdapter.messageEntities = messageEntities;
                        messageCount = messageEntities.size();
                    }else {
                        View view = LayoutInflater.from(MessageActivity.this).inflate(R.layout.view_empty_data,null);
                        recyclerAdapter.refreshItems(null);
                        mView.getMessage_recycler().setEmptyView(view);
                        mView.getMessage_recycler().showEmptyView();
                    }
                }else {
                    alert(data.getMessage());
                }
            }
        });
    }

    /**
     * Requests the next page, starting just past what is already loaded. For example, with 40
     * loaded it sends "41" and "20".
     */
    private void loadMessageList(){
        MessageCenterBiz.getMessageList(this, String.valueOf(messageCount+1), String.valueOf(MESSAGE_EVERY_REQUEST_COUNT), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void onError(NetBaseBean data) {
                mView.getMessage_recycler().setPullLoadMoreCompleted();

            }

            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                mView.getMessage_recycler().setPullLoadMoreCompleted();
                if(data.isSuccess()){
                    ArrayList<MessageEntity>tempMessages = data.getArrayData("list",MessageEntity.class);
                    // A null or empty page means nothing is left: the list is unchanged and a
                    // notice is shown.
                    if(tempMessages!=null&&tempMessages.size()!=0) {
                        messageEntities.addAll(tempMessages);
                        if(messageEntities.size()!=0){
                            // the adapter usually shares the same list, which must not get the page twice
                            if(recyclerAdapter.messageEntities!=messageEntities){
                                recyclerAdapter.messageEntities.addAll(tempMessages);
                            }
                            // Hands only the new page to the adapter, whose list field was updated
                            // by the addAll above.
                            recyclerAdapter.addItems(tempMessages);
                            // Moves the start of the next page past the appended items.
                            messageCount = messageEntities.size();
                        }
                    }else {
                        alert("没有更多");
                    }

                }else {
                    alert(data.getMessage());
                }
            }
        });
    }

    /**
     * Sends two broadcasts with no extras, actions getUnreadMessage and getUnRead.
     */
    private void notifyMessageChanged(){
        Intent intent = new Intent();
        intent.setAction("getUnreadMessage");
        sendBroadcast(intent);
        Intent unReadIntent = new Intent();
        unReadIntent.setAction("getUnRead");
        sendBroadcast(unReadIntent);
    }


    /**
     * Binds a MessageEntity to the view_message layout and handles the swipe callbacks. Its
     * messageEntities field is public because the activity reads and reassigns it.
     */
    class MessageAdapter extends RecyclerAdapter<MessageEntity> implements ItemTouchHelperAdapter{
        public List<MessageEntity> messageEntities;
        IremoveMessage mIremoveMessage;
        public MessageAdapter(int layoutId, List<MessageEntity> datas,IremoveMessage iremoveMessage) {
            super(layoutId, datas);
            this.messageEntities = datas;
            this.mIremoveMessage = iremoveMessage;
        }

        @Override
        protected void onBindData(RecyclerViewHolder viewHolder, int position, MessageEntity item) {
            // readFlag "0" gives the title the viewfinder_frame color and "1" gives it gray. The
            // content is gray either way, and any other flag keeps the colors the row had.
            if("0".equals(item.getReadFlag())){
                viewHolder.setTextColor(R.id.title, ContextCompat.getColor(viewHolder.getContext(), R.color.viewfinder_frame));
                viewHolder.setTextColor(R.id.content, ContextCompat.getColor(viewHolder.getContext(), R.color.gray));
            }else if("1".equals(item.getReadFlag())){
                viewHolder.setTextColor(R.id.title, ContextCompat.getColor(viewHolder.getContext(), R.color.gray));
                viewHolder.setTextColor(R.id.content, ContextCompat.getColor(viewHolder.getContext(), R.color.gray));
            }
            viewHolder.setText(R.id.time,item.getRealSendTime());
            viewHolder.setText(R.id.content,item.getTitle());
            // msgType must be numeric text, or parseInt throws. Type 1 and type 2 each set a fixed
            // title; any other number leaves the title text as it was.
            if(Integer.parseInt(item.getMsgType())==1){
                viewHolder.setText(R.id.title,"系统消息");
            }else if(Integer.parseInt(item.getMsgType())==2){
                viewHolder.setText(R.id.title,"活动消息");
            }

        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Returning false here means dragging never reorders the list.
            return false;
        }

        @Override
        public void onItemDismiss(int position) {
            // The id is read before the entry is removed from the list.
            mIremoveMessage.removeMessage(messageEntities.get(position).getMsgBatchId());
            notifyMessageChanged();
            messageEntities.remove(position);
            notifyItemRemoved(position);
            // Rebinds the rows from the removed position onward, so they are shown at their new
            // positions.
            notifyItemRangeChanged(position,messageEntities.size());

        }
    }
    /**
     * Passes a swiped message's batch id from the adapter back to the activity.
     */
    interface IremoveMessage{
        void removeMessage(String id);
    }
}
