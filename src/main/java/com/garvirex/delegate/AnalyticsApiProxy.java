/*
 * Forwards analytics calls to an analytics object of unknown type: sign-in and sign-off, player
 * level, payments, item purchase and use, bonuses, level progress and custom events. Unlike the
 * proxies that cache Method fields, each call here resolves its target anew through
 * MethodUtils.getDeclaredMethod, passing the parameter types that pick one overload. It then
 * invokes the result on the wrapped object with the boxed arguments. The wrapped object is the
 * only state, so no call has to come first, and every call costs one lookup.
 */
package com.garvirex.delegate;

import android.content.Context;

import com.garvirex.utils.MethodUtils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class AnalyticsApiProxy {
	private Object mAnalyticsApi;

	public AnalyticsApiProxy(Object analyticsApi) {
		this.mAnalyticsApi = analyticsApi;
	}

	public void profileSignIn(Context context, String uid) {
		// The Class array must match the target's declared parameter types exactly. It is the only
		// thing that separates this two-argument profileSignIn from the three-argument one below.
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "profileSignIn", new Class[] { Context.class, String.class });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, uid });
	}

	public void profileSignIn(Context context, String provider, String uid) {
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "profileSignIn", new Class[] { Context.class, String.class, String.class });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, provider, uid });
	}

	public void profileSignOff(Context context) {
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "profileSignOff", new Class[] { Context.class });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context });
	}

	public void setPlayerLevel(Context context, int level) {
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "setPlayerLevel", new Class[] { Context.class, Integer.TYPE });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, Integer.valueOf(level) });
	}

	public void pay(Context context, int money, double coin, String platform) {
		// The two pay overloads differ by parameter count and order, so the Class array and the
		// argument array must list the same types in the same order. Here that is Context, int
		// money, double coin, then String platform.
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "pay", new Class[] { Context.class, Integer.TYPE, Double.TYPE, String.class });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, Integer.valueOf(money), Double.valueOf(coin), platform });
	}

	public void pay(Context context, int money, String item, int number, double price, String platform) {
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "pay", new Class[] { Context.class, Integer.TYPE, String.class, Integer.TYPE, Double.TYPE, String.class });

		// The second overload puts the item String between money and number. Boxing money, number
		// and price keeps each argument aligned with its Integer.TYPE or Double.TYPE slot.
		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, Integer.valueOf(money), item, Integer.valueOf(number), Double.valueOf(price), platform });
	}

	public void buy(Context context, String item, int number, double price) {
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "buy", new Class[] { Context.class, String.class, Integer.TYPE, Double.TYPE });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, item, Integer.valueOf(number), Double.valueOf(price) });
	}

	public void use(Context context, String item, int number, double price) {
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "use", new Class[] { Context.class, String.class, Integer.TYPE, Double.TYPE });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, item, Integer.valueOf(number), Double.valueOf(price) });
	}

	public void bonus(Context context, double coins, int source) {
		// Double.TYPE and Integer.TYPE require primitive double and int on the target. The
		// three-argument bonus is told apart from the five-argument one only by these types.
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "bonus", new Class[] { Context.class, Double.TYPE, Integer.TYPE });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, Double.valueOf(coins), Integer.valueOf(source) });
	}

	public void bonus(Context context, String item, int number, double price, int source) {
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "bonus", new Class[] { Context.class, String.class, Integer.TYPE, Double.TYPE, Integer.TYPE });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, item, Integer.valueOf(number), Double.valueOf(price), Integer.valueOf(source) });
	}

	public void startLevel(Context context, String level) {
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "startLevel", new Class[] { Context.class, String.class });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, level });
	}

	public void finishLevel(Context context, String level, String time) {
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "finishLevel", new Class[] { Context.class, String.class, String.class });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, level, time });
	}

	public void failLevel(Context context, String level, String time) {
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "failLevel", new Class[] { Context.class, String.class, String.class });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, level, time });
	}

	public void event(Context context, String eventId) {
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "event", new Class[] { Context.class, String.class });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, eventId });
	}

	public void event(Context context, String eventId, String label) {
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "event", new Class[] { Context.class, String.class, String.class });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, eventId, label });
	}

	public void event(Context context, String eventId, HashMap<String, String> attributes) {
		// HashMap.class is matched exactly, so a target method whose parameter is declared as Map
		// is not found by this lookup.
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "event", new Class[] { Context.class, String.class, HashMap.class });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, eventId, attributes });
	}

	public void event(Context context, String eventId, HashMap<String, String> attributes, int value) {
		// The int value is boxed for the argument array, and reflection unboxes it into the
		// target's int parameter. The extra Integer.TYPE is what separates this overload from the
		// three-argument HashMap one.
		Method m = MethodUtils.getDeclaredMethod(this.mAnalyticsApi, "event", new Class[] { Context.class, String.class, HashMap.class, Integer.TYPE });

		MethodUtils.invoke(this.mAnalyticsApi, m, new Object[] { context, eventId, attributes, Integer.valueOf(value) });
	}
}
