package garvorio;

import android.content.pm.IPackageDeleteObserver;
import android.os.RemoteException;

import java.util.concurrent.CountDownLatch;

final class PackageDeleteObserver extends IPackageDeleteObserver.Stub {
    final String packageName;
    final boolean[] success;
    final CountDownLatch latch;
  
    @Override
	public void packageDeleted(String pkgName, int errCode) throws RemoteException
    {
    	// Only error code 1 counts as success; every other code leaves success[0] unchanged.
    	if (errCode == 1) {
    		success[0] = true;
    	}
    	// Counted down on every callback so a waiting thread is always released, whatever the
    	// result.
    	latch.countDown();
    }

	PackageDeleteObserver(boolean[] success, String packageName, CountDownLatch latch)
	{
		super();
		this.success = success;
		this.packageName = packageName;
		this.latch = latch;
	}
}
