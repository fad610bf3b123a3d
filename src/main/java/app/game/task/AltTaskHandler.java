/*
 * Reuses BaseTaskHandler's reply handling and union-URL request unchanged, adding no members.
 */
package app.game.task;

public class AltTaskHandler extends BaseTaskHandler {
}
