// Stands in for org.slf4j.b, the obfuscated name of org.slf4j.Logger.
package org.slf4j;

public interface b extends Logger {
}
