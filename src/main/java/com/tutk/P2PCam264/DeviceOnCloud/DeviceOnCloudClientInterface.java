package com.tutk.P2PCam264.DeviceOnCloud;

// Callbacks of DeviceOnCloudClient, made on the main thread.
public interface DeviceOnCloudClientInterface {
	void uploadok(int Status);

	void downloadok(int Status);

	void error(int Status);
}
