/*
 * Discards every message, since log has an empty body.
 */
package debug;

public class Logger {
  // 禁用輸出
  public static void log(String message) {
  }
}
