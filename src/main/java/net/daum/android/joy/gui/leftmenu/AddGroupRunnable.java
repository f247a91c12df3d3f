/*
 * Runnable that calls the add-group activity's pending-task method whenever it is run or posted.
 */
package net.daum.android.joy.gui.leftmenu;

class AddGroupRunnable implements Runnable {

    final AddGroupActivity_ activity;

    AddGroupRunnable(AddGroupActivity_ activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runPendingTask();
    }
}
