/*
 * Gson adapter for String fields: reading never yields null, while writing keeps null as JSON
 * null, so a null that is read and written back becomes "".
 */
package com.lanvito.takeoutfood.api.converter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * String 字段：null 读成 ""，数字与布尔读成其文本
 */
public class StringTypeAdapter extends TypeAdapter<String> {
    @Override
    public void write(JsonWriter out, String value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value);
    }

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return "";
        }
        if (token == JsonToken.BOOLEAN) {
            return String.valueOf(in.nextBoolean());
        }
        // Numbers come back as their text through nextString; an object or array token throws
        // IllegalStateException.
        return in.nextString();
    }
}
