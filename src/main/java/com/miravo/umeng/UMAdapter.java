/*
 * Wraps Umeng analytics for the app. startInit always configures the SDK with a fixed app key,
 * type 1 and an empty push secret, through the private init; preInit passes a caller-supplied key
 * instead. The event overloads report an event by id, optionally with a label, a parameter map
 * built from parallel arrays, or that map plus an integer value. Each call also writes a debug
 * line to logcat under tag "s".
 */
package com.miravo.umeng;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import java.util.HashMap;
import java.util.Map;

public class UMAdapter
{
	public static void startInit(Context ctx, String channel)
	{
		Log.d("s", "startInit" + channel);
		init(ctx, "YOUR_UMENG_APP_KEY", channel, 1, "");
	}

	public static void preInit(Context ctx, String appkey, String channel){
		UMConfigure.preInit(ctx, appkey, channel);
	}

	private static void init(Context ctx, String appkey, String channel, int type, String pushSecret){
		UMConfigure.init(ctx, appkey, channel, type, pushSecret);
	}

	public static void onKillProcess(Context ctx){
		MobclickAgent.onKillProcess(ctx);
	}

	//发送事件
	public static void event(Context ctx, String eid)
	{
		MobclickAgent.onEvent(ctx, eid);
		Log.d("s", "event" + eid);
	}

	public static void event(Context ctx, String eId, String label){
		MobclickAgent.onEvent(ctx, eId, label);
		Log.d("s", "event" + eId);
	}

	/**
	 * Every keys[i] must have a values[i]; a shorter values array throws inside the loop, before
	 * anything is reported.
	 */
	public static void event(Context ctx, String eId, String[] keys, String[] values)
	{
		Map<String, String> params = new HashMap<>();
		// Pairs go in by index, and a repeated key keeps its later value: keys {a,a} with values
		// {1,2} reports {a=2}.
		for (int i =0; i < keys.length; ++i)
		{
			params.put(keys[i], values[i]);
		}
		MobclickAgent.onEvent(ctx, eId, params);
		Log.d("s", "event" + eId);
	}

	public static void event(Context ctx, String eId, String[] keys, String[] values, int du){
		Map<String, String> params = new HashMap<>();
		for (int i =0; i < keys.length; ++i)
		{
			params.put(keys[i], values[i]);
		}
		// du goes to onEventValue as the event's numeric value, sent alongside the same parameter
		// map.
		MobclickAgent.onEventValue(ctx, eId, params, du);
		Log.d("s", "event" + eId);
	}
}
