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

  /**
   * Only the corner positions are set; colour and texture coordinates stay zero, and scale and
   * rotation never reach the vertices, unlike libGDX, which folds them all in.
   */
  private void updateVertices() {
    vertices[0] = vertices[5] = x;
    vertices[1] = vertices[16] = y;
    vertices[6] = vertices[11] = y + height;
    vertices[10] = vertices[15] = x + width;
  }

  public float getX() {
    return x;
  }

  public float getY() {
    return y;
  }

  public float getWidth() {
    return width;
  }

  public float getHeight() {
    return height;
  }

  public void setPosition(float x, float y) {
    this.x = x;
    this.y = y;
    updateVertices();
  }

  public void setX(float x) {
    setPosition(x, y);
  }

  public void setY(float y) {
    setPosition(x, y);
  }

  public float getScaleX() {
    return scaleX;
  }

  public float getScaleY() {
    return scaleY;
  }

  public void setScale(float scaleX, float scaleY) {
    this.scaleX = scaleX;
    this.scaleY = scaleY;
  }

  public Color getColor() {
    return color;
  }

  public void setColor(Color tint) {
    color.set(tint.r, tint.g, tint.b, tint.a);
  }

  public void setAlpha(float alpha) {
    color.a = alpha;
  }

  public float getRotation() {
    return rotation;
  }

  public void setRotation(float degrees) {
    rotation = degrees;
  }

  public void rotate(float degrees) {
    rotation += degrees;
  }

  public float[] getVertices() {
    return vertices;
  }

  /** Shows another region; the sprite keeps its size, as in libGDX. */
  public void setRegion(TextureRegion region) {
    texture = region.texture;
    regionX = region.regionX;
    regionY = region.regionY;
    regionWidth = region.regionWidth;
    regionHeight = region.regionHeight;
  }

  /**
   * Rotation and colour are not passed on, whereas libGDX draws the sprite's transformed, tinted
   * vertices.
   */
  public void draw(SpriteBatch batch) {
    batch.draw(this, x, y, width * scaleX, height * scaleY);
  }
}
