/*
 * Receives one request's outcome: decoded body, or a NetworkError.
 */
package com.jalvanex.consumer.network;

public interface SimpleCallback<T> {

  void onSuccess(T body);

  void onFailure(NetworkError error);
}
