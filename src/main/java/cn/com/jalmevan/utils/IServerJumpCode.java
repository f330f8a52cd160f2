package cn.com.jalmevan.utils;

/**
 * Marks the classes that act on the jump codes the server sends (banners, balls, pushes).
 */
public interface IServerJumpCode {
}
