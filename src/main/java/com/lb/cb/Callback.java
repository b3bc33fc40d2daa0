package com.lb.cb;

public interface Callback {
	void Invoke();
}
