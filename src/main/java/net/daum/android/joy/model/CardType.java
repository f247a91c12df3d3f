/*
 * Card kinds with their JSON name, plural form and display string resource. The nested adapter
 * writes a kind as its lowercase name and reads one back only on an exact match, giving null
 * otherwise.
 */
package net.daum.android.joy.model;

import java.util.Locale;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import net.daum.android.joy.R;

@SuppressWarnings("SpellCheckingInspection")
public enum CardType {
  TEXT, PHOTO, VIDEO, VOTE, SCHEDULE, MONEY, LOCATION, VOICE, MEMBERSHIP, LINK;

  /**
   * Field initialisers run before the constructor body, so the constructor can read this value.
   */
  final String lowerType = toString().toLowerCase(Locale.US);
  private final String pluralType;

  /**
   * The plural adds "s", e.g. VOTE gives "votes", except MONEY, which gives "monies".
   */
  CardType() {
    if (lowerType.equals("money")) {
      pluralType = "monies";
    } else {
      pluralType = lowerType + "s";
    }
  }

  public String plural() {
    return pluralType;
  }

  public static class PostingTypeDeserializer implements JsonSerializer<CardType>, JsonDeserializer<CardType> {
    @Override
    public JsonElement serialize(CardType src, Type typeOfSrc, JsonSerializationContext context) {
      return new JsonPrimitive(src.lowerType);
    }

    @Override
    public CardType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
      for (CardType t : values())
        if (t.lowerType.equals(json.getAsString()))
          return t;

      return null;
    }
  }

  /**
   * Returns a string resource id; MEMBERSHIP and LINK have no case here and keep R.string.empty.
   */
  public int getName() {
    int returnValue = R.string.empty;
    switch (this) {
      case TEXT:
        returnValue = R.string.write;
        break;
      case PHOTO:
        returnValue = R.string.photo;
        break;
      case VIDEO:
        returnValue = R.string.video;
        break;
      case LOCATION:
        returnValue = R.string.location;
        break;
      case VOTE:
        returnValue = R.string.vote;
        break;
      case SCHEDULE:
        returnValue = R.string.schedule;
        break;
      case MONEY:
        returnValue = R.string.money;
        break;
      case VOICE:
        returnValue = R.string.voice;
        break;
    }
    return returnValue;
  }

}
