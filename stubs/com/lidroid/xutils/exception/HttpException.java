// Stand-in for xUtils' HttpException (com.lidroid.xutils): the error handed to
// RequestCallBack.onFailure (a failed connection or a non-2xx answer).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	public HttpException(String detailMessage) {
		super(detailMessage);
	}

	public HttpException(Throwable throwable) {
		super(throwable);
	}
}
