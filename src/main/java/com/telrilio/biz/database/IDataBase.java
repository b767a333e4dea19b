package com.telrilio.biz.database;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.query.Query;
import de.greenrobot.dao.query.QueryBuilder;

import java.util.Collection;
import java.util.List;

/**
 * Description:数据库操作接口
 */
public interface IDataBase<M, K> {

    /**
     * 清除会话
     */
    void clearSession();

    /**
     * 获取数据库操作类
     */
    AbstractDao<M, K> getDao();

    /**
     * 打开数据库操作权
     */
    boolean open();

    /**
     * 插入实体
     *
     * @param item 实体
     */
    boolean insert2(M item);

    /**
     * 插入或者替换实体
     *
     * @param item 实体
     */
    boolean insertOrReplace2(M item);

    /**
     * 删除元素
     *
     * @param item 元素
     * @return 是否删除成功
     */
    boolean delete2(M item);

    /**
     * 通过key删除
     *
     * @param key 元素
     * @return 是否删除成功
     */
    boolean deleteByKey2(K key);

    /**
     * 通过Array<key>删除
     *
     * @param keys 元素
     * @return 是否删除成功
     */
    boolean deleteByKeys(K... keys);

    /**
     * 删除列表
     *
     * @param list 元素列表
     * @return 是否删除成功
     */
    boolean deleteList(List<M> list);

    /**
     * 删除所有实体
     */
    boolean deleteAll2();

    /**
     * 更新实体
     *
     * @param item 实体
     */
    boolean update2(M item);

    /**
     * 更新元素数组
     *
     * @param items 数组元素
     */
    boolean updateArray(M... items);

    /**
     * 更新元素列表
     */
    boolean updateList(List<M> list);

    /**
     * 通过key获取实体
     */
    M load2(K key);

    /**
     * 获取所有实体
     */
    List<M> loadAll2();

    /**
     * 刷新数据
     */
    boolean refresh2(M item);

    /**
     * 在事物中执行
     *
     * @param runnable 事物
     */
    void runInTransaction(Runnable runnable);

    /**
     * 插入元素列表
     *
     * @param list 元素列表
     */
    boolean insertList(List<M> list);

    /**
     * 插入或替换元素列表
     *
     * @param list 元素列表
     */
    boolean insertOrReplaceList(List<M> list);

    /**
     * 获取sql查询器
     */
    QueryBuilder<M> queryBuilder2();

    /**
     * 使用sql语句查询
     *
     * @param where         sql语句
     * @param selectionArgs 参数
     */
    List<M> queryRawWithStrings(String where, String... selectionArgs);

    /**
     * 使用sql语句查询
     *
     * @param sql  sql语句
     * @param args 参数
     */
    Query<M> queryRawWithObjects(String sql, Object... args);

    /**
     * 使用sql语句查询
     *
     * @param sql  sql语句
     * @param args 参数
     */
    Query<M> queryRawWithCollection(String sql, Collection<Object> args);

}
