/*
 * Manages roles: paged listing filtered by name and system level, creation, editing, deletion, and
 * lookup by id or by system level and admin flag, all through generated table mappers queried with
 * Example criteria. add allows a new admin role only when no admin role exists at that system
 * level. It gives system roles the next id after the largest existing system role id. delete
 * removes the role row and then, row by row, its component, interface view-range, interface field
 * and menu links, plus each menu's component links, inside one transaction. Role rows become
 * MageRoleDTO objects by copying same-named properties in transMageRoleDTOS.
 */
package com.brivitra.magellan.service.impl;

import com.brivitra.magellan.constant.MageIsAdminEnum;
import com.brivitra.magellan.constant.MageIsDeletedEnum;
import com.brivitra.magellan.constant.MageIsSystemEnum;
import com.brivitra.magellan.dao.AutoMageInterfaceInRoleHasFieldMapper;
import com.brivitra.magellan.dao.AutoMageInterfaceInRoleHasViewRangeMapper;
import com.brivitra.magellan.dao.AutoMageMenuHasComponentMapper;
import com.brivitra.magellan.dao.AutoMageMenuMapper;
import com.brivitra.magellan.dao.AutoMageRoleHasComponentMapper;
import com.brivitra.magellan.dao.AutoMageRoleMapper;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasField;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasFieldExample;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasViewRange;
import com.brivitra.magellan.dao.model.AutoMageInterfaceInRoleHasViewRangeExample;
import com.brivitra.magellan.dao.model.AutoMageMenu;
import com.brivitra.magellan.dao.model.AutoMageMenuExample;
import com.brivitra.magellan.dao.model.AutoMageMenuHasComponent;
import com.brivitra.magellan.dao.model.AutoMageMenuHasComponentExample;
import com.brivitra.magellan.dao.model.AutoMageRole;
import com.brivitra.magellan.dao.model.AutoMageRoleExample;
import com.brivitra.magellan.dao.model.AutoMageRoleHasComponent;
import com.brivitra.magellan.dao.model.AutoMageRoleHasComponentExample;
import com.brivitra.magellan.service.MageRoleService;
import com.brivitra.magellan.service.command.MageRoleAddCommand;
import com.brivitra.magellan.service.command.MageRoleEditCommand;
import com.brivitra.magellan.service.command.MageRoleListCommand;
import com.brivitra.magellan.service.dto.MageRoleDTO;
import com.brivitra.magellan.service.exception.MageRoleHighestException;
import com.brivitra.magellan.service.exception.MageRoleNoExitException;
import com.brivitra.microservice.common.PageResponse;
import com.triman.mybatis.generator.plugin.Page;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * The bean is registered under an explicit name, so injection by name must use this spelling.
 */
@Service("magRoleServiceImpl")
public class MageRoleServiceImpl implements MageRoleService {

    /**
     * autoRoleMapper serves every method, while the other five mappers are used only by delete to
     * clear rows linked to a role.
     */
    @Autowired
    private AutoMageRoleMapper autoRoleMapper;
    @Autowired
    private AutoMageRoleHasComponentMapper autoRoleHasComponentMapper;
    @Autowired
    private AutoMageInterfaceInRoleHasFieldMapper autoInterfaceInRoleHasFieldMapper;
    @Autowired
    private AutoMageInterfaceInRoleHasViewRangeMapper autoInterfaceInRoleHasViewRangeMapper;
    @Autowired
    private AutoMageMenuMapper autoMenuMapper;
    @Autowired
    private AutoMageMenuHasComponentMapper autoMenuHasComponentMapper;

    @Override
    public PageResponse<MageRoleDTO> list(MageRoleListCommand command) {
        AutoMageRoleExample autoRoleExample = new AutoMageRoleExample();
        Page page = new Page();
        // pageNO counts from 1: page 3 with pageSize 20 gives offset 40 and limit 20.
        page.setOffset((command.getPageNO() - 1) * command.getPageSize());
        page.setLimit(command.getPageSize());
        autoRoleExample.setPage(page);
        // A blank name with a null system level adds no criteria, so every role is counted and
        // paged. The name is matched as a substring, and any % or _ it contains act as LIKE
        // wildcards.
        if (StringUtils.isNotBlank(command.getName()) && command.getSystemLevel() == null) {
            autoRoleExample.createCriteria().andNameLike('%' + command.getName() + '%');
        } else if (!StringUtils.isNotBlank(command.getName()) && command.getSystemLevel() != null) {
            autoRoleExample.createCriteria().andSystemLevelEqualTo(command.getSystemLevel());
        } else if (StringUtils.isNotBlank(command.getName()) && command.getSystemLevel() != null) {
            autoRoleExample.createCriteria().andSystemLevelEqualTo(command.getSystemLevel())
                    .andNameLike('%' + command.getName() + '%');
        }

        long total = autoRoleMapper.countByExample(autoRoleExample);
        // With no matching roles the response carries a null list and the row query is skipped.
        // When roles match, the list is never null.
        if (total == 0) {
            return new PageResponse<>(total, null);
        }
        List<AutoMageRole> roleList = autoRoleMapper.selectByExample(autoRoleExample);
        List<MageRoleDTO> mageRoleDTOS = transMageRoleDTOS(roleList);
        return new PageResponse<>(total, mageRoleDTOS);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void add(MageRoleAddCommand command) {
        AutoMageRoleExample autoRoleExample = new AutoMageRoleExample();

        autoRoleExample.createCriteria().andIsAdminEqualTo(command.getIsAdmin())
                .andSystemLevelEqualTo(command.getSystemLevel());

        // The count runs only when the new role is an admin role. Any number of non-admin roles
        // may share a system level, but a second admin role for the same system level is refused.
        if (MageIsAdminEnum.YES.value.equals(command.getIsAdmin())
                && autoRoleMapper.countByExample(autoRoleExample) > 0) {
            throw new MageRoleHighestException();
        }
        //系统角色主键从1开始，取当前最大的系统角色主键加1
        Long roleId = null;
        // A null isSystem counts as a system role. For any other value, roleId stays null and the
        // id column is left out of the selective insert.
        if (command.getIsSystem() == null || MageIsSystemEnum.YES.value.equals(command.getIsSystem())) {
            autoRoleExample = new AutoMageRoleExample();
            // Sorting by id descending puts the largest system role id first: with system ids 1, 2
            // and 5 the new id is 6.
            autoRoleExample.setOrderByClause("id desc");
            autoRoleExample.createCriteria().andIsSystemEqualTo(MageIsSystemEnum.YES.value);
            List<AutoMageRole> autoRoleList = autoRoleMapper.selectByExample(autoRoleExample);
            if (CollectionUtils.isEmpty(autoRoleList)) {
                roleId = 1L;
            } else {
                roleId = autoRoleList.get(0).getId() + 1;
            }
        }
        AutoMageRole autoRole = new AutoMageRole();
        // Same-named properties are copied from the command first, so the setters below override
        // whatever the command carried for id, companyId, isDeleted, isSystem and the timestamps.
        // isSystem is always stored as YES.
        BeanUtils.copyProperties(command, autoRole);
        autoRole.setId(roleId);
        autoRole.setCompanyId(-1L);
        autoRole.setIsDeleted(MageIsDeletedEnum.NO.value);
        autoRole.setIsSystem(MageIsSystemEnum.YES.value);
        autoRole.setCreateTime(new Date());
        autoRole.setUpdateTime(new Date());
        autoRoleMapper.insertSelective(autoRole);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void edit(MageRoleEditCommand command) {
        AutoMageRole autoRole = autoRoleMapper.selectByPrimaryKey(command.getId());
        if (autoRole == null) {
            // Editing an unknown id throws, while getById returns null for the same case.
            throw new MageRoleNoExitException();
        }
        // copyProperties also copies null values from the command, but the selective update skips
        // null columns, so fields left null in the command keep their stored values.
        BeanUtils.copyProperties(command, autoRole);
        autoRole.setUpdateTime(new Date());
        autoRoleMapper.updateByPrimaryKeySelective(autoRole);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void delete(Long id) {
        // No existence check is made: an unknown id deletes nothing here but still clears any link
        // rows carrying it. Because the method is transactional with rollbackFor Exception, a
        // failure in any later delete reverts the whole removal when it is called through the
        // Spring proxy.
        autoRoleMapper.deleteByPrimaryKey(id);

        AutoMageRoleHasComponentExample autoRoleHasComponentExample = new AutoMageRoleHasComponentExample();
        autoRoleHasComponentExample.createCriteria().andRoleIdEqualTo(id);
        // Link rows are fetched first and then deleted one at a time by primary key. The same
        // pattern repeats for view ranges, fields and menus.
        List<AutoMageRoleHasComponent> autoRoleHasComponents = autoRoleHasComponentMapper.selectByExample(autoRoleHasComponentExample);
        if (!CollectionUtils.isEmpty(autoRoleHasComponents)) {
            autoRoleHasComponents.forEach(autoRoleHasComponent -> autoRoleHasComponentMapper.deleteByPrimaryKey(autoRoleHasComponent.getId()));
        }

        AutoMageInterfaceInRoleHasViewRangeExample autoInterfaceInRoleHasViewRangeExample = new AutoMageInterfaceInRoleHasViewRangeExample();
        autoInterfaceInRoleHasViewRangeExample.createCriteria().andRoleIdEqualTo(id);
        List<AutoMageInterfaceInRoleHasViewRange> autoInterfaceInRoleHasViewRanges = autoInterfaceInRoleHasViewRangeMapper.selectByExample(autoInterfaceInRoleHasViewRangeExample);
        if (!CollectionUtils.isEmpty(autoInterfaceInRoleHasViewRanges)) {
            autoInterfaceInRoleHasViewRanges.forEach(autoInterfaceInRoleHasViewRange -> autoInterfaceInRoleHasViewRangeMapper.deleteByPrimaryKey(autoInterfaceInRoleHasViewRange.getId()));
        }

        AutoMageInterfaceInRoleHasFieldExample autoInterfaceInRoleHasFieldExample = new AutoMageInterfaceInRoleHasFieldExample();
        autoInterfaceInRoleHasFieldExample.createCriteria().andRoleIdEqualTo(id);
        List<AutoMageInterfaceInRoleHasField> autoInterfaceInRoleHasFields = autoInterfaceInRoleHasFieldMapper.selectByExample(autoInterfaceInRoleHasFieldExample);
        if (!CollectionUtils.isEmpty(autoInterfaceInRoleHasFields)) {
            autoInterfaceInRoleHasFields.forEach(autoInterfaceInRoleHasField -> autoInterfaceInRoleHasFieldMapper.deleteByPrimaryKey(autoInterfaceInRoleHasField.getId()));
        }

        AutoMageMenuExample autoMenuExample = new AutoMageMenuExample();
        autoMenuExample.createCriteria().andRoleIdEqualTo(id);
        List<AutoMageMenu> autoMenus = autoMenuMapper.selectByExample(autoMenuExample);
        if (!CollectionUtils.isEmpty(autoMenus)) {
            // Menus are tied to the role by roleId. Each menu's row is deleted before its own
            // menu-component links are looked up by menu id.
            autoMenus.forEach(autoMenu -> {
                autoMenuMapper.deleteByPrimaryKey(autoMenu.getId());
                AutoMageMenuHasComponentExample autoMenuHasComponentExample = new AutoMageMenuHasComponentExample();
                autoMenuHasComponentExample.createCriteria().andMenuIdEqualTo(autoMenu.getId());
                List<AutoMageMenuHasComponent> autoMenuHasComponents = autoMenuHasComponentMapper.selectByExample(autoMenuHasComponentExample);
                if (!CollectionUtils.isEmpty(autoMenuHasComponents)) {
                    autoMenuHasComponents.forEach(autoMenuHasComponent -> autoMenuHasComponentMapper.deleteByPrimaryKey(autoMenuHasComponent.getId()));
                }
            });
        }
    }

    @Override
    public MageRoleDTO getById(Long id) {
        AutoMageRole autoRole = autoRoleMapper.selectByPrimaryKey(id);
        MageRoleDTO mageRoleDTO = null;
        if (autoRole != null) {
            mageRoleDTO = new MageRoleDTO();
            BeanUtils.copyProperties(autoRole, mageRoleDTO);
        }
        return mageRoleDTO;
    }

    @Override
    public List<MageRoleDTO> get(Byte systemLevel, MageIsAdminEnum mageIsAdminEnum) {
        AutoMageRoleExample autoRoleExample = new AutoMageRoleExample();

        // Each null argument drops its filter, so with both null every role is returned.
        AutoMageRoleExample.Criteria criteria = autoRoleExample.createCriteria();
        if (systemLevel != null) {
            criteria.andSystemLevelEqualTo(systemLevel);
        }
        if (mageIsAdminEnum != null) {
            criteria.andIsAdminEqualTo(mageIsAdminEnum.value);
        }

        List<AutoMageRole> roleList = autoRoleMapper.selectByExample(autoRoleExample);
        return transMageRoleDTOS(roleList);
    }


    /**
     * Returns a new list in the input order, empty when roleList is null or empty, so callers
     * never receive null.
     */
    private List<MageRoleDTO> transMageRoleDTOS(List<AutoMageRole> roleList) {
        List<MageRoleDTO> mageRoleDTOS = new ArrayList<>();
        if (!CollectionUtils.isEmpty(roleList)) {
            roleList.forEach(role -> {
                MageRoleDTO mageRoleDTO = new MageRoleDTO();
                BeanUtils.copyProperties(role, mageRoleDTO);
                mageRoleDTOS.add(mageRoleDTO);
            });
        }
        return mageRoleDTOS;
    }
}
