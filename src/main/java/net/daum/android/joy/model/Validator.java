package net.daum.android.joy.model;

import android.app.Activity;
import android.widget.Toast;

import java.text.MessageFormat;

import net.daum.android.joy.utils.ExceptionMessageResolver;

/**
 * Checks a form before it is sent and tells the user about the first problem found. Messages come
 * from the exception messages, keyed by the error key; the key's argument fills "{0}", e.g.
 * "joy.error.comment.content.max_length" with 500.
 */
public class Validator {

  ExceptionMessageResolver messages;

  /**
   * Returns true when the form has no errors. Otherwise the first error is shown as a toast and
   * false is returned.
   */
  public boolean validate(Activity activity, Validating form) {
    ValidateErrors errors = form.validate();
    if (errors == null || !errors.hasErrors()) {
      return true;
    }
    ValidateErrors.FieldError error = errors.getErrors().get(0);
    Toast.makeText(activity, getMessage(error), Toast.LENGTH_SHORT).show();
    return false;
  }

  String getMessage(ValidateErrors.FieldError error) {
    // An unknown key is shown as the key itself.
    String message = messages != null ? messages.getMessageByKey(error.key) : error.key;
    return error.argument == null ? message : MessageFormat.format(message, error.argument);
  }
}
