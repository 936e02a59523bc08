/*
 * Turns each game callback into one text line for the consumer. Login success gives uid and token,
 * purchase success only the order id with the product dropped, and the query and failure forms
 * their single argument. Tests collect the lines and compare them; GameExample prints them.
 */
package com.telnodex.channelflavor;

import java.util.function.Consumer;

/** The game's callbacks, handing each answer on as a line. */
class Answers implements ChannelAdapterMain.LoginCallback, ChannelAdapterMain.PayCallback, ChannelAdapterMain.CheckPayCallback {
    private final Consumer<String> out;

    Answers(Consumer<String> out) {
        this.out = out;
    }

    public void onSuccess(String uId, String token) {
        out.accept("onSuccess " + uId + " " + token);
    }

    public void onSuccess(ChannelAdapterMain.ProductInfo product, String orderID) {
        out.accept("onSuccess " + orderID);
    }

    public void onSuccess(String order) {
        out.accept("onSuccess " + order);
    }

    public void onFailure(ChannelAdapterMain.ProductInfo product, String msg) {
        out.accept("onFailure " + msg);
    }

    public void onFailure(String msg) {
        out.accept("onFailure " + msg);
    }
}
