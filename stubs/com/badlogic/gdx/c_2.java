// Plain stand-in for libGDX's ApplicationListener: a() create, a(w,h) resize, b() render, c() pause, d() resume, e() dispose.
package com.badlogic.gdx;

public abstract class c_2 {
  public abstract void a();

  public abstract void a(int width, int height);

  public abstract void b();

  public abstract void c();

  public abstract void d();

  public abstract void e();
}
