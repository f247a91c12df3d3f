// Starts the stand-ins for the app's remote servers (ApiServer, UploadServer, ImageServer, TiaraServer, ReportServer, PlacesServer) on 127.0.0.1 and prints their base URLs.
package server;

import java.io.IOException;

public class Servers {
  public final UploadServer upload;
  public final ImageServer image;
  public final ApiServer api;
  public final TiaraServer tiara;
  public final ReportServer report;
  public final PlacesServer places;

  private Servers(UploadServer upload, ImageServer image, ApiServer api, TiaraServer tiara, ReportServer report, PlacesServer places) {
    this.upload = upload;
    this.image = image;
    this.api = api;
    this.tiara = tiara;
    this.report = report;
    this.places = places;
  }

  /** Ports 0 = any free port; the Tiara, crash-report and places servers take any free port. */
  public static Servers start(int apiPort, int uploadPort, int imagePort) throws IOException {
    UploadServer upload = new UploadServer().start(uploadPort);
    ImageServer image = new ImageServer(upload).start(imagePort);
    upload.setImageBaseUrl(image.baseUrl());
    ApiServer api = new ApiServer(upload.baseUrl(), image.baseUrl()).start(apiPort);
    return new Servers(upload, image, api, new TiaraServer().start(0), new ReportServer().start(0),
        new PlacesServer().start(0));
  }

  /** Holds the upload and image servers' transfers unfinished until released, as a stalled network does. */
  public void hold(boolean held) {
    upload.hold.set(held);
    image.hold.set(held);
  }

  public void stop() {
    api.stop();
    tiara.stop();
    report.stop();
    places.stop();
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
    System.out.println("TIARA_BASE=" + s.tiara.baseUrl());
    System.out.println("REPORT_BASE=" + s.report.baseUrl());
    System.out.println("PLACES_BASE=" + s.places.baseUrl());
    System.out.println("SMS=" + s.api.baseUrl().replace(ApiServer.PREFIX, "") + "/_sms/latest?phone=");
    System.out.flush();
  }
}
