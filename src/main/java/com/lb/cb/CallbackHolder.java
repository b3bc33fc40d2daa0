package com.lb.cb;

public class CallbackHolder {
	public static Callback s_callback;

	public static void Invoke() {
		if (s_callback != null) {
			s_callback.Invoke();
		}
	}
}
