package com.app.videoringtone.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import java.util.Date;

/**
 * Turns phone-state broadcasts into call-started, call-ended and missed-call callbacks for
 * subclasses.
 */
public abstract class PhonecallReceiver extends BroadcastReceiver {

    /**
     * These fields are static so the state carries over between broadcasts within the process,
     * since each broadcast may get a new receiver instance.
     */
    private static int lastState = TelephonyManager.CALL_STATE_IDLE;
    private static Date callStartTime;
    private static boolean isIncoming;
    private static String savedNumber;

    @Override
    public void onReceive(Context context, Intent intent) {

        //We listen to two intents.  The new outgoing call only tells us of an outgoing call.  We use it to get the number.
        if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
            // NEW_OUTGOING_CALL only records the dialled number. The next OFFHOOK from idle
            // reports it as an outgoing call.
            savedNumber = intent.getExtras().getString("android.intent.extra.PHONE_NUMBER");
        } else {
            String stateStr = intent.getExtras().getString(TelephonyManager.EXTRA_STATE);
            String number = intent.getExtras().getString(TelephonyManager.EXTRA_INCOMING_NUMBER);
            // An unknown state string is treated as idle.
            int state = TelephonyManager.CALL_STATE_IDLE;

            if (stateStr.equals(TelephonyManager.EXTRA_STATE_IDLE)){
                state = TelephonyManager.CALL_STATE_IDLE;
            }
            else if (stateStr.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)){
                state = TelephonyManager.CALL_STATE_OFFHOOK;
            }
            else if (stateStr.equals(TelephonyManager.EXTRA_STATE_RINGING)){
                state = TelephonyManager.CALL_STATE_RINGING;
            }

            onCallStateChanged(context, state, number, intent);
        }
    }

    //Derived classes should override these to respond to specific events of interest
    protected void onIncomingCallStarted(Context ctx, String number, Date start, Intent intent){}
    protected void onOutgoingCallStarted(Context ctx, String number, Date start, Intent intent){}
    protected void onIncomingCallEnded(Context ctx, String number, Date start, Date end, Intent intent){}
    protected void onOutgoingCallEnded(Context ctx, String number, Date start, Date end, Intent intent){}
    protected void onMissedCall(Context ctx, String number, Date start, Intent intent){}



    //Deals with actual events
    public void onCallStateChanged(Context context, int state, String number, Intent intent) {
        // Repeated broadcasts for the same state produce no callback.
        if(lastState == state){
            //No change, debounce extras
            return;
        }
        switch (state) {
            // Example: RINGING then IDLE calls onMissedCall, while RINGING, OFFHOOK, IDLE calls
            // onIncomingCallEnded with the ring start time.
            case TelephonyManager.CALL_STATE_RINGING:
                isIncoming = true;
                callStartTime = new Date();
                savedNumber = number;
                onIncomingCallStarted(context, number, callStartTime, intent);
                break;
            case TelephonyManager.CALL_STATE_OFFHOOK:
                //Transition of ringing->offhook are pickups of incoming calls.  Nothing done on them
                if(lastState != TelephonyManager.CALL_STATE_RINGING){
                    isIncoming = false;
                    callStartTime = new Date();
                    onOutgoingCallStarted(context, savedNumber, callStartTime, intent);
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                //Went to idle-  this is the end of a call.  What type depends on previous state(s)
                if(lastState == TelephonyManager.CALL_STATE_RINGING){
                    //Ring but no pickup-  a miss
                    onMissedCall(context, savedNumber, callStartTime, intent);
                }
                else if(isIncoming){
                    onIncomingCallEnded(context, savedNumber, callStartTime, new Date(), intent);
                }
                else{
                    onOutgoingCallEnded(context, savedNumber, callStartTime, new Date(), intent);
                }
                break;
        }
        // Updated after every change, so the callbacks above still compare against the previous
        // state.
        lastState = state;


    }



}
