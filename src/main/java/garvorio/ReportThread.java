package garvorio;

import android.util.Log;

/** Reports once a minute and stops after three failures in a row. */
class ReportThread extends Thread
{
    final EventReporter reporter;

    ReportThread(EventReporter reporter)
    {
        this.reporter = reporter;
    }

    @Override
    public void run()
    {
        int failCount = 0;
        // The thread ends only after three consecutive failed reports; any success resets the
        // count to zero.
        while (failCount < 3)
        {
            if (this.reporter.reportEvents())
                failCount = 0;
            else
                failCount++;
            try
            {
                sleep(60000L);
            }
            catch (InterruptedException e)
            {
                // An interrupt is logged and the loop continues, so interrupting does not stop
                // this thread.
                Log.e("EventReporter", "ReportThread is being interrupted", e);
            }
        }
    }
}
