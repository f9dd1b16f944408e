// Plain stand-in for libGDX's Sprite: keeps position, size, scale, rotation, colour and vertices.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

public class Sprite extends TextureRegion {
  /** Four vertices of five floats (x, y, colour, u, v): bottom-left, top-left, top-right, bottom-right. */
  private final float[] vertices = new float[20];
  private final Color color = new Color(1, 1, 1, 1);
  private float x, y, width, height, scaleX = 1, scaleY = 1, rotation;

  public Sprite(Texture texture) {
    this(new TextureRegion(texture));
  }

  public Sprite(TextureRegion region) {
    super(region.texture, region.regionX, region.regionY, region.regionWidth, region.regionHeight);
    width = region.regionWidth;
    height = region.regionHeight;
    updateVertices();
  }

  private void updateVertices() {
    vertices[0] = vertices[5] = x;
    vertices[1] = vertices[16] = y;
    vertices[6] = vertices[11] = y + height;
    vertices[10] = vertices[15] = x + width;
  }

  public float c() {
    return x;
  }

  public float d() {
    return y;
  }

  public float e() {
    return width;
  }

  public float f() {
    return height;
  }

  public void b(float x, float y) {
    this.x = x;
    this.y = y;
    updateVertices();
  }

  public void a(float x) {
    b(x, y);
  }

  public void b(float y) {
    b(x, y);
  }

  public float i() {
    return scaleX;
  }

  public float j() {
    return scaleY;
  }

  public void e(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  public Color k() {
    return color;
  }

  public void a(Color tint) {
    color.a(tint.I, tint.J, tint.K, tint.L);
  }

  public void e(float alpha) {
    color.L = alpha;
  }

  public float a() {
    return rotation;
  }

  public void f(float degrees) {
    rotation = degrees;
  }

  public void g(float degrees) {
    rotation += degrees;
  }

  public float[] b() {
    return vertices;
  }

  /** Shows another region; the sprite keeps its size, as in libGDX. */
  public void a(TextureRegion region) {
    texture = region.texture;
    regionX = region.regionX;
    regionY = region.regionY;
    regionWidth = region.regionWidth;
    regionHeight = region.regionHeight;
  }

  public void a(ag batch) {
    batch.a(this, x, y, width * scaleX, height * scaleY);
  }
}
