package net.daum.android.joy.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

/**
 * Errors found by Validating.validate(), in the order they were found. Each error is a message
 * key "joy.error.<field>.<rule>" and the argument its message shows, e.g.
 * "joy.error.comment.content.max_length" with 500.
 */
public class ValidateErrors {

  public static class FieldError {
    public final String key;
    public final Object argument;

    FieldError(String key, Object argument) {
      this.key = key;
      this.argument = argument;
    }
  }

  private final List<FieldError> errors = new ArrayList<FieldError>();

  public void addFieldError(String key, Object argument) {
    errors.add(new FieldError(key, argument));
  }

  public boolean hasErrors() {
    return !errors.isEmpty();
  }

  public List<FieldError> getErrors() {
    return errors;
  }

  private void reject(String field, String rule, Object argument) {
    addFieldError("joy.error." + field + "." + rule, argument);
  }

  /**
   * A null value passes; only a longer text fails.
   */
  public void checkMaxLength(String value, int max, String field) {
    if (value != null && value.length() > max) {
      reject(field, "max_length", max);
    }
  }

  /**
   * A null value passes (a field left unchanged); only a shorter text, e.g. "", fails.
   */
  public void checkMinLength(String value, int min, String field) {
    if (value != null && value.length() < min) {
      reject(field, "min_length", min);
    }
  }

  /**
   * Checks only a value that is set: optional fields such as money.account may be null.
   */
  public void checkLengthRange(String value, int min, int max, String field) {
    if (value == null) {
      return;
    }
    checkMinLength(value, min, field);
    checkMaxLength(value, max, field);
  }

  /**
   * A null list counts as empty.
   */
  public void checkCountRange(Collection<?> values, int min, int max, String field) {
    int count = values == null ? 0 : values.size();
    if (count < min) {
      reject(field, "min_count", min);
    }
    if (count > max) {
      reject(field, "max_count", max);
    }
  }

  public void checkUniqueList(Collection<String> values, String field) {
    if (values != null && new HashSet<String>(values).size() != values.size()) {
      reject(field, "duplicated", null);
    }
  }

  /**
   * A null value passes; checkNotNullValue covers it.
   */
  public void checkMaxValue(Number value, long max, String field) {
    if (value != null && value.doubleValue() > max) {
      reject(field, "max_value", max);
    }
  }

  public void checkNotNullValue(Object value, String field) {
    if (value == null) {
      reject(field, "must_not_null", null);
    }
  }

  public void checkNotEmpty(String value, String field) {
    if (value == null || value.trim().length() == 0) {
      reject(field, "must_not_empty", null);
    }
  }

  /**
   * Checks a month and day in the form "--MM-dd" (e.g. "--03-07"), the form birthdays are sent
   * in. An empty value is left to checkNotEmpty.
   */
  public void checkDateFormat(String value, String field) {
    if (value == null || value.length() == 0) {
      return;
    }
    // parsed within the leap year 2000, so "--02-29" is a valid day
    SimpleDateFormat format = new SimpleDateFormat("yyyy--MM-dd", Locale.US);
    format.setLenient(false);
    boolean valid = value.matches("--\\d{2}-\\d{2}");
    if (valid) {
      try {
        format.parse("2000" + value);
      } catch (ParseException e) {
        valid = false;
      }
    }
    if (!valid) {
      reject(field, "invalid_format", null);
    }
  }
}
