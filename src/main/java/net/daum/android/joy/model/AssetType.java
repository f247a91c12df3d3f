/*
 * Asset kinds, sent in JSON as lowercase names. The nested adapter writes lowerType and reads a
 * value back only on an exact match, returning null for any unknown string.
 */
package net.daum.android.joy.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Locale;

public enum  AssetType {
  LINK, PHOTO, VIDEO, SCHEDULE, VOICE, FILE, LOCATION;

  final String lowerType = toString().toLowerCase(Locale.US);

  public static class PostingTypeDeserializer implements JsonSerializer<AssetType>, JsonDeserializer<AssetType> {
    @Override
    public JsonElement serialize(AssetType src, Type typeOfSrc, JsonSerializationContext context) {
      return new JsonPrimitive(src.lowerType);
    }

    @Override
    public AssetType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      for (AssetType t : values())
        if (t.lowerType.equals(json.getAsString()))
          return t;
      return null;
    }
  }
}
