// Starts the stand-ins for the app's remote servers (ApiServer, UploadServer, ImageServer) on 127.0.0.1 and prints their base URLs.
package server;

import java.io.IOException;

public class Servers {
  public final UploadServer upload;
  public final ImageServer image;
  public final ApiServer api;

  private Servers(UploadServer upload, ImageServer image, ApiServer api) {
    this.upload = upload;
    this.image = image;
    this.api = api;
  }

  /** Ports 0 = any free port. */
  public static Servers start(int apiPort, int uploadPort, int imagePort) throws IOException {
    UploadServer upload = new UploadServer().start(uploadPort);
    ImageServer image = new ImageServer(upload).start(imagePort);
    upload.setImageBaseUrl(image.baseUrl());
    ApiServer api = new ApiServer(upload.baseUrl(), image.baseUrl()).start(apiPort);
    return new Servers(upload, image, api);
  }

  public void stop() {
    api.stop();
    image.stop();
    upload.stop();
  }

  /** Arguments: [apiPort [uploadPort [imagePort]]], each 0 (any free port) when left out. */
  public static void main(String[] args) throws IOException {
    int[] p = new int[3];
    for (int i = 0; i < Math.min(3, args.length); i++) p[i] = Integer.parseInt(args[i]);
    Servers s = start(p[0], p[1], p[2]);
    System.out.println("API_BASE=" + s.api.baseUrl());
    System.out.println("UPLOAD_BASE=" + s.upload.baseUrl());
    System.out.println("IMAGE_BASE=" + s.image.baseUrl());
    System.out.println("SMS=" + s.api.baseUrl().replace(ApiServer.PREFIX, "") + "/_sms/latest?phone=");
    System.out.flush();
  }
}
