/*
 * Builds one flat list of name/id pairs from five lookup tables. enumList queries each mapper in
 * turn and wraps every row in a MageEnumDTO tagged with a type string naming its table. It appends
 * each DTO to a single result list. The five Spring-injected mappers are the only state, and no
 * call order is required.
 */
package com.brivitra.magellan.service.impl;

import com.brivitra.magellan.dao.AutoMageConstantPrivilegeModuleMapper;
import com.brivitra.magellan.dao.AutoMageConstantPrivilegeOperationMapper;
import com.brivitra.magellan.dao.AutoMageConstantPrivilegeTermMapper;
import com.brivitra.magellan.dao.AutoMageTerminalMapper;
import com.brivitra.magellan.dao.AutoMageViewRangeMapper;
import com.brivitra.magellan.dao.model.AutoMageConstantPrivilegeModule;
import com.brivitra.magellan.dao.model.AutoMageConstantPrivilegeOperation;
import com.brivitra.magellan.dao.model.AutoMageConstantPrivilegeTerm;
import com.brivitra.magellan.dao.model.AutoMageTerminal;
import com.brivitra.magellan.dao.model.AutoMageViewRange;
import com.brivitra.magellan.service.MageConfigService;
import com.brivitra.magellan.service.dto.MageEnumDTO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MageConfigServiceImpl implements MageConfigService{
	
	private static final Logger log = LoggerFactory.getLogger(MageConfigServiceImpl.class);

    /**
     * Each mapper serves one group of enumList. Nothing is cached in this class, so every call of
     * enumList issues five mapper queries.
     */
    @Autowired
    private AutoMageConstantPrivilegeModuleMapper autoConstantPrivilegeModuleMapper;
    @Autowired
    private AutoMageConstantPrivilegeTermMapper autoConstantPrivilegeTermMapper;
    @Autowired
    private AutoMageConstantPrivilegeOperationMapper autoConstantPrivilegeOperationMapper;
    @Autowired
    private AutoMageViewRangeMapper autoViewRangeMapper;
    @Autowired
    private AutoMageTerminalMapper autoTerminalMapper;

    @Override
    public List<MageEnumDTO> enumList() {
        // Shared accumulator for all five groups. Because it starts empty and is returned as is, a
        // call that finds no rows in any table yields an empty list rather than null.
        List<MageEnumDTO> mageEnumDTOList = new ArrayList<>();

        // Groups are appended in a fixed order: terminals, view ranges, terms, operations, then
        // modules, so the result stays grouped by type. Example: two terminals and one view range
        // give three entries, the first two typed TerminalEnum and the third ViewRangeEnum.
        List<AutoMageTerminal> autoTerminalList = autoTerminalMapper.selectByExample(null);
        // A null or empty result skips this group without adding anything, so a table with no rows
        // contributes no entries instead of failing.
        if(autoTerminalList != null && !autoTerminalList.isEmpty()) {
            autoTerminalList.forEach(autoTerminal -> {
                MageEnumDTO mageEnumDTO = new MageEnumDTO();
                // The type tag is what tells groups apart, since value holds only the row id and
                // ids from different tables can coincide.
                mageEnumDTO.setType("TerminalEnum");
                mageEnumDTO.setName(autoTerminal.getName());
                mageEnumDTO.setValue(autoTerminal.getId());
                mageEnumDTOList.add(mageEnumDTO);
            });
        }

        // View ranges use the same null-or-empty guard and the same name-to-name, id-to-value
        // mapping as terminals.
        List<AutoMageViewRange> autoViewRangeList = autoViewRangeMapper.selectByExample(null);
        if(autoViewRangeList != null && !autoViewRangeList.isEmpty()) {
            autoViewRangeList.forEach(autoViewRange -> {
                MageEnumDTO mageEnumDTO = new MageEnumDTO();
                mageEnumDTO.setType("ViewRangeEnum");
                mageEnumDTO.setName(autoViewRange.getName());
                mageEnumDTO.setValue(autoViewRange.getId());
                mageEnumDTOList.add(mageEnumDTO);
            });
        }

        // Terms, operations and modules below repeat the identical pattern, differing only in
        // mapper and type tag.
        List<AutoMageConstantPrivilegeTerm> autoConstantPrivilegeTermList = autoConstantPrivilegeTermMapper.selectByExample(null);
        if(autoConstantPrivilegeTermList != null && !autoConstantPrivilegeTermList.isEmpty()) {
            autoConstantPrivilegeTermList.forEach(autoConstantPrivilegeTerm -> {
                MageEnumDTO mageEnumDTO = new MageEnumDTO();
                mageEnumDTO.setType("TermEnum");
                mageEnumDTO.setName(autoConstantPrivilegeTerm.getName());
                mageEnumDTO.setValue(autoConstantPrivilegeTerm.getId());
                mageEnumDTOList.add(mageEnumDTO);
            });
        }

        List<AutoMageConstantPrivilegeOperation> autoConstantPrivilegeOperationList = autoConstantPrivilegeOperationMapper.selectByExample(null);
        if(autoConstantPrivilegeOperationList != null && !autoConstantPrivilegeOperationList.isEmpty()) {
            autoConstantPrivilegeOperationList.forEach(autoConstantPrivilegeOperation -> {
                MageEnumDTO mageEnumDTO = new MageEnumDTO();
                mageEnumDTO.setType("OperationEnum");
                mageEnumDTO.setName(autoConstantPrivilegeOperation.getName());
                mageEnumDTO.setValue(autoConstantPrivilegeOperation.getId());
                mageEnumDTOList.add(mageEnumDTO);
            });
        }

        List<AutoMageConstantPrivilegeModule> autoConstantPrivilegeModuleList = autoConstantPrivilegeModuleMapper.selectByExample(null);
        if(autoConstantPrivilegeModuleList != null && !autoConstantPrivilegeModuleList.isEmpty()) {
            autoConstantPrivilegeModuleList.forEach(autoConstantPrivilegeModule -> {
                MageEnumDTO mageEnumDTO = new MageEnumDTO();
                mageEnumDTO.setType("ModuleEnum");
                mageEnumDTO.setName(autoConstantPrivilegeModule.getName());
                mageEnumDTO.setValue(autoConstantPrivilegeModule.getId());
                mageEnumDTOList.add(mageEnumDTO);
            });
        }
        // Order within each group is whatever its mapper returned; no sorting or deduplication
        // happens here.
        return mageEnumDTOList;
    }

}
