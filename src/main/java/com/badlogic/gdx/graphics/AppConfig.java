/*
 * Reads settings through a two-level lookup, checking values stored in prefs first and then the
 * defaults reader, and reports one visit per day to a server. reportVisit posts the channel and
 * version taken from defaults. A 200 reply whose body looks like a JSON object records today's
 * date under server_day and copies each reply field into prefs, so server values then win over
 * defaults in every getter except getChannel. Subclasses must assign prefs and defaults before any
 * method runs.
 */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net.HttpRequest;
import com.badlogic.gdx.Net.HttpResponse;
import com.badlogic.gdx.Net.HttpResponseListener;
import com.badlogic.gdx.net.HttpRequestBuilder;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.JsonValue.ValueType;
import com.badlogic.gdx.utils.JsonWriter.OutputType;

import java.util.Date;

public abstract class AppConfig{

    /**
     * Falls back to defaults when prefs lacks the key, and to false when neither has it; getInt
     * and getString follow the same order, with 0 and null as their last fallbacks.
     */
    public final boolean getBoolean(String key) {
        if (this.prefs.contains(key)) {
            return this.prefs.getBoolean(key);
        }
        else{
            if (defaults.contains(key)) {
                return defaults.getBoolean(key);
            }
            else {
                return false;
            }
        }
    }

    public final int getInt(String key) {
        if (this.prefs.contains(key)) {
            return this.prefs.getInteger(key);
        }
        else{
            if (defaults.contains(key)) {
                return defaults.getInt(key);
            }
            else {
                return 0;
            }
        }
    }

    /**
     * Reads only defaults, so a channel stored in prefs is ignored; a missing value throws instead
     * of returning null.
     */
    public final String getChannel() {
        String ret = defaults.getString("channel");
        if (ret == null) {
            throw new RuntimeException("channel cannot be null");
        }
        return ret;
    }

    public final String getString(String key) {
        if (this.prefs.contains(key)) {
            return this.prefs.getString(key);
        }
        else{
            if (defaults.contains(key)) {
                return defaults.getString(key);
            }
            else {
                return null;
            }
        }
    }

    public final boolean isNewDay(){
        String lastVist = getString("server_day");
        String currentDay = DateUtils.format(new Date());
        // A missing server_day gives null here, and a non-null string never equals null, so the
        // first run always counts as a new day.
        return ! currentDay.equals(lastVist);
    }

    /**
     * Does nothing on a day already recorded. The date is written only after an accepted reply, so
     * a failed or rejected request is sent again on the next call the same day.
     */
    public final void reportVisit(){

        if (isNewDay()) {
            App.log.info("visitServer");
            String channel = getChannel();

            String version = defaults.getString("dev_version");
            if (version == null) {
                throw new RuntimeException("version cannot be null");
            }
            String url = defaults.getString("server_url");
            if (url == null) {
                throw new RuntimeException("url cannot be null");
            }

            // The body is a JSON object of two strings, such as {"channel":"a","version":"1"}.
            JsonValue root = new JsonValue(ValueType.object);
            root.addChild("channel", new JsonValue(channel));
            root.addChild("version", new JsonValue(version));
            String contentText = root.toJson(OutputType.json);

            HttpRequest req = new HttpRequestBuilder().newRequest()
                    .method("POST")
                    .timeout(8000)
                    .url(url)
                    .content(contentText)
                    .build();
            HttpResponseListener listener = new HttpResponseListener() {
                @Override
                public void handleHttpResponse(HttpResponse response) {
                    // Only a 200 status whose trimmed body starts with { and ends with } is
                    // accepted; any other status is routed to failed with a null throwable.
                    if (response.getStatus().getStatusCode() == 200) {
                        String text = DeviceInfo.readBody(response);
                        String trimmed = text.trim();
                        if (trimmed.startsWith("{") && trimmed.endsWith("}")) {

                            String date = DateUtils.format(new Date());
                            // The date is stored before the body is parsed, so the day counts as
                            // done even if parsing later throws.
                            prefs.putString("server_day", date);
                            App.log.info("visitServer success:" + date);
                            App.log.info(text);

                            JsonValue data = new JsonReader().parse(text);
                            // Each top-level field is stored under its own name as a string,
                            // replacing any earlier value with that name.
                            for (JsonValue value : data) {
                                prefs.putString(value.name, value.asString());
                            }

                        }
                        else {
                            App.log.error("返回数据格式错误。");
                        }
                    }
                    else {
                        this.failed(null);
                    }
                }

                @Override
                public void failed(Throwable t) {
                    App.log.info("visitServer failed:" + t);
                }

                @Override
                public void cancelled() {

                }
            };
            Gdx.net.sendHttpRequest(req, listener);
        }
    }
    
    /**
     * Runtime values, including those copied from the server reply; every getter except getChannel
     * checks these first.
     */
    protected PropertiesPreferences prefs;
    /**
     * Fallback values, and the only source for channel, dev_version and server_url.
     */
    protected ConfigReader defaults;

    /**
     * Opens nothing when url_zan is absent from both prefs and defaults.
     */
    public final void openZanUrl() {
        String url = this.getString("url_zan");
        if (url != null) {
            Gdx.net.openURI(url);
        }
    }
}
