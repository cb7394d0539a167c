/*
 * Shows fifteen message views, one task at a time, on a main-thread handler. advanceChat moves a
 * counter forward and posts the task for that message number after MESSAGE_DELAY_MS; messageTask
 * maps a number to its task, and numbers outside 1 to 15 give null. The message fields are public
 * so the tasks and click listeners in another package can animate them and call back. onDestroy
 * clears the handler so no posted task touches views after the screen is gone.
 */
package com.devecalling.videocall.mrbean;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ScrollView;

import ui.callscreen.listeners.ChatRoomActionClick;
import ui.callscreen.listeners.ChatRoomDialogCancelClick;
import ui.callscreen.listeners.ChatRoomPrivacyPolicyClick;
import ui.callscreen.listeners.ChatRoomWaitingCallClick;
import ui.callscreen.listeners.ShowMessageView10Task;
import ui.callscreen.listeners.ShowMessageView11Task;
import ui.callscreen.listeners.ShowMessageView12Task;
import ui.callscreen.listeners.ShowMessageView13Task;
import ui.callscreen.listeners.ShowMessageView14Task;
import ui.callscreen.listeners.ShowMessageView15Task;
import ui.callscreen.listeners.ShowMessageView1AnimationTask;
import ui.callscreen.listeners.ShowMessageView2AnimationTask;
import ui.callscreen.listeners.ShowMessageView3AnimationTask;
import ui.callscreen.listeners.ShowMessageView4Task;
import ui.callscreen.listeners.ShowMessageView5Task;
import ui.callscreen.listeners.ShowMessageView6Task;
import ui.callscreen.listeners.ShowMessageView7Task;
import ui.callscreen.listeners.ShowMessageView8Task;
import ui.callscreen.listeners.ShowMessageView9Task;

/**
 * A scripted chat: fifteen hidden messages appear one after another.
 */
public class Chat_Room extends Activity {
    /**
     * Each message comes 1.5 seconds after advanceChat posts it, so message 1 appears 1.5 seconds
     * after onCreate.
     */
    static final long MESSAGE_DELAY_MS = 1500;

    public View messageView1, messageView2, messageView3, messageView4, messageView5;
    public View messageView6, messageView7, messageView8, messageView9, messageView10;
    public View messageView11, messageView12, messageView13, messageView14, messageView15;
    /**
     * Loaded once and shared by every message.
     */
    public Animation showAnimation;
    private ScrollView chatScroll;
    /**
     * Bound to the main looper, so posted tasks can change views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The number of the last message posted. */
    private int step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_room);
        messageView1 = findViewById(R.id.messageView1);
        messageView2 = findViewById(R.id.messageView2);
        messageView3 = findViewById(R.id.messageView3);
        messageView4 = findViewById(R.id.messageView4);
        messageView5 = findViewById(R.id.messageView5);
        messageView6 = findViewById(R.id.messageView6);
        messageView7 = findViewById(R.id.messageView7);
        messageView8 = findViewById(R.id.messageView8);
        messageView9 = findViewById(R.id.messageView9);
        messageView10 = findViewById(R.id.messageView10);
        messageView11 = findViewById(R.id.messageView11);
        messageView12 = findViewById(R.id.messageView12);
        messageView13 = findViewById(R.id.messageView13);
        messageView14 = findViewById(R.id.messageView14);
        messageView15 = findViewById(R.id.messageView15);
        // Must be loaded before advanceChat, since a posted task may use it.
        showAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        chatScroll = findViewById(R.id.chat_scroll);
        findViewById(R.id.btn_call).setOnClickListener(new ChatRoomWaitingCallClick(this));
        findViewById(R.id.btn_privacy).setOnClickListener(new ChatRoomPrivacyPolicyClick(this));
        ChatRoomActionClick actionClick = new ChatRoomActionClick(this);
        findViewById(R.id.message_input).setOnClickListener(actionClick);
        findViewById(R.id.btn_send).setOnClickListener(actionClick);
        // Starts the sequence: step goes from 0 to 1 and message 1 is posted.
        advanceChat();
    }

    /** Posts the task that shows the next message, after a short delay; nothing after the last. */
    public void advanceChat() {
        // Pre-increment: the first call asks for message 1. Once step reaches 16, messageTask
        // returns null and nothing more is posted. Later calls only move step further past 15.
        Runnable next = messageTask(++step);
        if (next != null) {
            handler.postDelayed(next, MESSAGE_DELAY_MS);
        }
    }

    /**
     * Messages 1 to 3 use animation task classes, and 4 to 15 use plain task classes.
     */
    private Runnable messageTask(int message) {
        switch (message) {
            case 1: return new ShowMessageView1AnimationTask(this);
            case 2: return new ShowMessageView2AnimationTask(this);
            case 3: return new ShowMessageView3AnimationTask(this);
            case 4: return new ShowMessageView4Task(this);
            case 5: return new ShowMessageView5Task(this);
            case 6: return new ShowMessageView6Task(this);
            case 7: return new ShowMessageView7Task(this);
            case 8: return new ShowMessageView8Task(this);
            case 9: return new ShowMessageView9Task(this);
            case 10: return new ShowMessageView10Task(this);
            case 11: return new ShowMessageView11Task(this);
            case 12: return new ShowMessageView12Task(this);
            case 13: return new ShowMessageView13Task(this);
            case 14: return new ShowMessageView14Task(this);
            case 15: return new ShowMessageView15Task(this);
            default: return null;
        }
    }

    /** Keeps the newest message in view. */
    public void refreshChat() {
        // Posted to the scroll view so the scroll runs after the pending layout, when the newest
        // message has its size.
        chatScroll.post(() -> chatScroll.fullScroll(View.FOCUS_DOWN));
    }

    public void handleActionClick() {
        // The dialog has only a negative button, handled by ChatRoomDialogCancelClick.
        new AlertDialog.Builder(this)
                .setMessage(R.string.chat_action_message)
                .setNegativeButton(R.string.cancel, new ChatRoomDialogCancelClick(this))
                .show();
    }

    public boolean canHandleIntent(Intent intent) {
        // Null from resolveActivity means no app can handle the intent.
        return intent.resolveActivity(getPackageManager()) != null;
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler, including the
        // next message task.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
