/*
 * Drives the extension's context the way the AIR runtime would, with a Robolectric activity and
 * stub FRE and TalkingData classes that log every call. Each test dispatches JSON to a module,
 * then checks the newest TalkingData log line, a status event logged under FREContext, or the
 * activity that was started. The setup method runs init before each test, so init's own log lines
 * always come before the test's lines.
 */
package com.AneAndroid;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Each job through Extersion's context, as the AIR runtime calls it. */
@RunWith(RobolectricTestRunner.class)
public class ExtersionTest {
	private Activity activity;
	private FREContext context;

	@Before
	public void init() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = new Extersion().createContext(null);
		context.setActivity(activity);
		// These appId and channel values reappear later, in the first test's log and in
		// getChannel's answer.
		context.getFunctions().get("init").call(context, new FREObject[] { FREObject.newObject("{\"td_appId\":\"A1\",\"td_channelId\":\"xiaomi\"}") });
	}

	private void dispatch(String moduleName, String funName, String json) {
		// Wraps the strings in the order moduleName, funName, json, which dispatchEvent reads as
		// args[0], args[1] and args[2].
		FREObject[] args = Arrays.stream(new String[] { moduleName, funName, json }).map(FREObject::newObject).toArray(FREObject[]::new);
		context.getFunctions().get("dispatchEvent").call(context, args);
	}

	/**
	 * Keeps only the message text of each line logged under the tag.
	 */
	private List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	private String last() {
		List<String> logs = logs("TalkingData");
		return logs.get(logs.size() - 1);
	}

	@Test
	public void initStartsTalkingDataWithTheParamsAndAnAnonymousAccount() {
		// The device id is random but saved in SharedPreferences, so calling getDeviceId again
		// here returns the same id the code logged.
		assertEquals(Arrays.asList("init appId=A1 channelId=xiaomi", "setAccount accountId=" + TalkingDataGA.getDeviceId(activity),
				"setAccountType ANONYMOUS"), logs("TalkingData"));
	}

	@Test
	public void sessions() {
		dispatch("Analytics", "onResume", "{}");
		assertEquals("onResume android.app.Activity", last());
		dispatch("Analytics", "onPause", "{}");
		assertEquals("onPause android.app.Activity", last());
	}

	@Test
	public void chargeSuccessMatchesTheRequestOfTheSameTimeOnly() {
		// The order id is the device id, an underscore and the event's time, so time 1700 gives
		// "<deviceId>_1700".
		String orderId = TalkingDataGA.getDeviceId(activity) + "_1700";
		// The JSON passes 6 and 60 as whole numbers, but the stub takes doubles, so they are
		// logged as 6.0 and 60.0.
		String request = " iapId=gems currencyAmount=6.0 currencyType=CNY virtualCurrencyAmount=60.0 paymentType=alipay";
		dispatch("Analytics", "onChargeRequest", "{\"time\":\"1700\",\"iapId\":\"gems\",\"currencyAmount\":6,\"currencyType\":\"CNY\",\"virtualCurrencyAmount\":60,\"paymentType\":\"alipay\"}");
		assertEquals("onChargeRequest orderId=" + orderId + request, last());
		// Time 1800 builds a different order id, so the stub finds no match and keeps the 1700
		// request.
		dispatch("Analytics", "onChargeSuccess", "{\"time\":\"1800\"}");
		assertEquals("onChargeSuccess orderId=" + TalkingDataGA.getDeviceId(activity) + "_1800: no request has this id", last());
		// The same time rebuilds the same id, which matches the kept request and removes it.
		dispatch("Analytics", "onChargeSuccess", "{\"time\":\"1700\"}");
		assertEquals("onChargeSuccess orderId=" + orderId + request, last());
	}

	@Test
	public void missions() {
		dispatch("Analytics", "onBegin", "{\"missionId\":\"room1\"}");
		assertEquals("onBegin missionId=room1", last());
		dispatch("Analytics", "onCompleted", "{\"missionId\":\"room1\"}");
		assertEquals("onCompleted missionId=room1", last());
		dispatch("Analytics", "onFailed", "{\"missionId\":\"room2\",\"cause\":\"timeout\"}");
		assertEquals("onFailed missionId=room2 cause=timeout", last());
	}

	@Test
	public void customEvent() {
		dispatch("Analytics", "onEvent", "{\"eventId\":\"hint\"}");
		assertEquals("onEvent eventId=hint", last());
	}

	@Test
	public void callsMissingAKeyOrForAnotherModuleAreDropped() {
		// Counts the lines first, because both calls below must add none: onFailed lacks its
		// cause, and Ads is not the Analytics module.
		int before = logs("TalkingData").size();
		dispatch("Analytics", "onFailed", "{\"missionId\":\"room2\"}");
		dispatch("Ads", "onEvent", "{\"eventId\":\"hint\"}");
		assertEquals(before, logs("TalkingData").size());
	}

	@Test
	public void getChannelAnswersByAStatusEvent() {
		dispatch("Analytics", "getChannel", "{}");
		// Extersion.response sends this status event, and the stub context logs its code and JSON
		// level.
		assertEquals(Arrays.asList("Analytics.getChannel {\"channel\":\"xiaomi\"}"), logs("FREContext"));
	}

	@Test
	public void getEvaluateOpensTheMarket() {
		dispatch("Analytics", "getEvaluate", "{}");
		assertEquals(Uri.parse("market://details?id=org.robolectric.default"), shadowOf(activity).getNextStartedActivity().getData());
	}

	@Test
	public void getEvaluateWithoutAMarketAppShowsAToastAndOpensTheWebPage() {
		Uri page = Uri.parse("http://app.mi.com/detail/163525?ref=search");
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		// Only the web page intent resolves, and checkActivities(true) makes starting any
		// unresolved intent fail, so the market link fails first.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, page), browser);
		shadowOf(activity.getApplication()).checkActivities(true);
		dispatch("Analytics", "getEvaluate", "{}");
		assertEquals("打开应用商店失败", ShadowToast.getTextOfLatestToast());
		assertEquals(page, shadowOf(activity).getNextStartedActivity().getData());
	}
}
